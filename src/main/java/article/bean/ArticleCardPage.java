/*
 * One page of ArticleCard entries plus two paging values: hasNext, an int rather than a boolean,
 * and nextPageParam, a string. The class only stores what its setters receive.
 */
package article.bean;

import java.util.List;

public class ArticleCardPage {
    private List<ArticleCard> list;
    private int hasNext;
    private String nextPageParam;

    public List<ArticleCard> getList() {
        return list;
    }

    public void setList(List<ArticleCard> list) {
        this.list = list;
    }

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
}
