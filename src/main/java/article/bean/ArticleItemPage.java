package article.bean;

import article.ArticleItem;
import java.util.List;

/**
 * Same paging shape as ArticleCardPage, but with ArticleItem entries.
 */
public class  ArticleItemPage {
    private int hasNext;
    private String nextPageParam;
    private List<ArticleItem> list;

    public int getHasNext() {
        return hasNext;
    }

    public void setHasNext(int hasNext) {
        this.hasNext = hasNext;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }

    public List<ArticleItem> getList() {
        return list;
    }

    public void setList(List<ArticleItem> list) {
        this.list = list;
    }
}
