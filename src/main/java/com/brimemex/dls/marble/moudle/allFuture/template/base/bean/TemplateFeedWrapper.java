/*
 * Wraps one list row in one of three shapes, chosen by the constructor: a single item of type T, a
 * list of banners, or a list of nested wrappers for collapsed rows. The fields of the other shapes
 * stay null.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import java.util.List;

/**
 * 用于包装有两种及以上自定义item的场景下的items类型
 */
public class TemplateFeedWrapper<T> {

    public List<TemplateFeedWrapper> collapseItems;
    public int type;

    public T item;

    public List<Banner> banners;

    public String bannerItemType;

    public boolean hideTime;

    public TemplateFeedWrapper(int type, T item) {
        this.type = type;
        this.item = item;
    }

    public String getBannerItemType() {
        return bannerItemType;
    }

    public TemplateFeedWrapper(List<Banner> list) {
        // This constructor always sets type 2, while the other constructors take the type from the
        // caller, so nothing stops them from also using 2.
        this.type = 2;
        this.banners = list;
    }


    public List<Banner> getBanners() {
        return banners;
    }

    public TemplateFeedWrapper(int type, List<TemplateFeedWrapper> items) {
        this.collapseItems = items;
        this.type = type;
    }

    public List<TemplateFeedWrapper> getCollapseItems() {
        return collapseItems;
    }

    public T getItem() {
        return item;
    }

    public int getItemType() {
        return type;
    }

    public boolean isHideTime() {
        return hideTime;
    }

    public void setBannerItemType(String bannerItemType) {
        this.bannerItemType = bannerItemType;
    }

    public void setHideTime(boolean hideTime) {
        this.hideTime = hideTime;
    }

    public void setItem(T item) {
        this.item = item;
    }

    /**
     * Changes the type without touching item, banners or collapseItems, so after this call the
     * type and the filled field can disagree.
     */
    public void setType(int type) {
        this.type = type;
    }
}
