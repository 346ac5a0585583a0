/*
 * A page of BluePanelViewModel entries with the int hasNext and the string nextPageParam. setList
 * stores the caller's list itself, so the page and the caller share later changes, and unset
 * fields read as 0 or null.
 */
package article.bean;

import article.bean.BluePanelViewModel;
import java.util.List;

/**
 * Same paging shape as ArticleCardPage, but with insight card (BluePanelViewModel) entries.
 */
public class  ArticleItemPage {
    private int hasNext;
    private String nextPageParam;
    private List<BluePanelViewModel> list;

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

    public List<BluePanelViewModel> getList() {
        return list;
    }

    public void setList(List<BluePanelViewModel> list) {
        this.list = list;
    }
}
