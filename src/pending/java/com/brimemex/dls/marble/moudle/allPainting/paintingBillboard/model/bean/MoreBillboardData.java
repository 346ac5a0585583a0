package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.model.bean;

import java.util.List;

import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean;

/** A page of the "more billboards" list: pages is the page count, 0 when there are none. */
public class MoreBillboardData {
    private List<BoardBean> list;
    private int pages;
    private boolean isLastPage;

    public List<BoardBean> getList() { return list; }
    public void setList(List<BoardBean> list) { this.list = list; }
    public int getPages() { return pages; }
    public void setPages(int pages) { this.pages = pages; }
    public boolean isLastPage() { return isLastPage; }
    public void setLastPage(boolean lastPage) { isLastPage = lastPage; }
}
