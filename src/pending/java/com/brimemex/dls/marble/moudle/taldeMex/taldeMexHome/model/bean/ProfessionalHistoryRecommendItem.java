package com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.model.bean;

import com.brimemex.dls.marble.moudle.top100.home.bean.Top100Container;

/**
 * A recommended article on the professional-history page: its id, title and tag text (icon). An
 * entry without a title is a placeholder row; a top-100 board entry carries its top100Item.
 */
public class ProfessionalHistoryRecommendItem extends Top100Container {
    private String id;
    private String title;
    private String icon;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
