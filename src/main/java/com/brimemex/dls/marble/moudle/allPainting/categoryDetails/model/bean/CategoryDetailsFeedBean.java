/*
 * Serializable holder that pairs a category's detail record with one page of its paintings, plus
 * four success/fail flags for the details request and the feed request. The activity's details
 * callback reads the detail record to fill the header and reads the page list to fill the grid.
 * Both fields are public and mutable, so the painting page must be set before a reader calls
 * getPainting().getList().
 */
package com.brimemex.dls.marble.moudle.allPainting.categoryDetails.model.bean;

import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.io.Serializable;

public class CategoryDetailsFeedBean implements Serializable {

    public CategoryDetailsBean categoryDetailsBean;

    public MultiPage<Painting> painting;

    /**
     * The flags are plain fields with no coupling. Setting a success flag does not clear its
     * matching fail flag, so both can be true at once.
     */
    public boolean isdetailsSuccess;
    public boolean isdetailsFail;
    public boolean isdetailsFeedSuccess;
    public boolean isdetailsFeedFail;

    public CategoryDetailsBean getCategoryDetailsBean() {
        return categoryDetailsBean;
    }

    public void setCategoryDetailsBean(CategoryDetailsBean categoryDetailsBean) {
        this.categoryDetailsBean = categoryDetailsBean;
    }

    public MultiPage<Painting> getPainting() {
        return painting;
    }

    public void setPainting(MultiPage<Painting> painting) {
        this.painting = painting;
    }

    public boolean isIsdetailsSuccess() {
        return isdetailsSuccess;
    }

    public void setIsdetailsSuccess(boolean isdetailsSuccess) {
        this.isdetailsSuccess = isdetailsSuccess;
    }

    public boolean isIsdetailsFail() {
        return isdetailsFail;
    }

    public void setIsdetailsFail(boolean isdetailsFail) {
        this.isdetailsFail = isdetailsFail;
    }

    public boolean isIsdetailsFeedSuccess() {
        return isdetailsFeedSuccess;
    }

    public void setIsdetailsFeedSuccess(boolean isdetailsFeedSuccess) {
        this.isdetailsFeedSuccess = isdetailsFeedSuccess;
    }

    public boolean isIsdetailsFeedFail() {
        return isdetailsFeedFail;
    }

    public void setIsdetailsFeedFail(boolean isdetailsFeedFail) {
        this.isdetailsFeedFail = isdetailsFeedFail;
    }
}
