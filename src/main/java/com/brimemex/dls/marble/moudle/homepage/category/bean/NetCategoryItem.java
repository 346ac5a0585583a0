/*
 * Plain fastjson bean for one category entry: icons, id, scheme, title, subtitle, superscript and
 * a visibility flag, with a getter and setter for each field and no other logic.
 */
package com.brimemex.dls.marble.moudle.homepage.category.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class NetCategoryItem {
    public String animatedIcon;
    public String icon;
    public int id;
    public String scheme;
    /**
     * The JSON key "switch" is a Java keyword and cannot be a field name, so this annotation maps
     * it onto show, which is read through isShow and written through setShow.
     */
    @JSONField(name = "switch")
    public boolean show;
    public String subTitle;
    public String superscript;
    public String title;

    public String getAnimatedIcon() {
        return this.animatedIcon;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getId() {
        return this.id;
    }

    public String getScheme() {
        return this.scheme;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getSuperscript() {
        return this.superscript;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isShow() {
        return this.show;
    }

    public void setAnimatedIcon(String animatedIcon) {
        this.animatedIcon = animatedIcon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSuperscript(String superscript) {
        this.superscript = superscript;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
