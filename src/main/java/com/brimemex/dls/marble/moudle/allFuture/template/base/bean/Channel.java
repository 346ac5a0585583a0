/*
 * Describes one channel of a template: identity and display fields plus nested banner, category,
 * tag, feed and filter settings, and optionally sub-channels that are themselves Channel objects,
 * so channels can form a tree. Apart from the two icon getters, every accessor returns or stores
 * its field as is. Because the fields are public, code that reads iconUrl or iconCheckedUrl
 * directly gets the raw value without the scheme handling in those getters.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base.bean;

import com.brimemex.dls.marble.moudle.allFuture.common.bean.City;

import java.io.Serializable;
import java.util.List;

/**
 * 模板中的 Channel bean
 */
public class Channel implements Serializable {
    /**
     * An int here, while Banner uses a long id, so an id beyond the int range cannot be held by a
     * channel.
     */
    public int id;

    public BannerInfo banner;
    public CategoriesInfo categories;

    public String code;
    /**
     * Held separately from categories; nothing in this class keeps it in step with
     * categories.items or defaultCheckedPos.
     */
    public Category curCategory;
    public boolean enableSearch;
    public FeedInfo feeds;
    public List<Filter> filters;

    public boolean hot;
    public String iconCheckedUrl;
    public String iconUrl;

    public String level;
    public String name;
    /**
     * Because Channel is Serializable, City and every other referenced bean type must also be
     * Serializable at runtime for serialization to succeed.
     */
    public City presetCity;
    public boolean isRoot;
    public boolean showBanner;
    public List<SpecialLabel> specialLabels;
    /**
     * Each sub-channel is a full Channel that may carry its own subChannels, so serializing a
     * channel walks the whole nested tree.
     */
    public SubChannelInfo subChannels;

    public TagsInfo tags;
    public String type;

    public BannerInfo getBanner() {
        return banner;
    }

    public CategoriesInfo getCategories() {
        return categories;
    }

    public String getCode() {
        return code;
    }

    public Category getCurCategory() {
        return curCategory;
    }

    public FeedInfo getFeeds() {
        return feeds;
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public String getIconCheckedUrl() {
        if (iconCheckedUrl != null) {
            return iconCheckedUrl.startsWith("http") ? iconCheckedUrl : "https:" + iconCheckedUrl;
        } else {
            return null;
        }
    }

    public String getIconUrl() {
        // Applies the same scheme rule as getIconCheckedUrl.
        if (iconUrl != null) {
            return iconUrl.startsWith("http") ? iconUrl : "https:" + iconUrl;
        } else {
            return null;
        }
    }

    public int getId() {
        return id;
    }

    public String getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public City getPresetCity() {
        return presetCity;
    }

    public List<SpecialLabel> getSpecialLabels() {
        return specialLabels;
    }

    public SubChannelInfo getSubChannels() {
        return subChannels;
    }

    public TagsInfo getTags() {
        return tags;
    }

    public String getType() {
        return type;
    }

    public boolean isEnableSearch() {
        return enableSearch;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isRoot() {
        return isRoot;
    }

    public boolean isShowBanner() {
        return showBanner;
    }

    public void setBanner(BannerInfo banner) {
        this.banner = banner;
    }

    public void setCategories(CategoriesInfo categories) {
        this.categories = categories;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurCategory(Category curCategory) {
        this.curCategory = curCategory;
    }

    public void setEnableSearch(boolean enableSearch) {
        this.enableSearch = enableSearch;
    }

    public void setFeeds(FeedInfo feeds) {
        this.feeds = feeds;
    }

    public void setFilters(List<Filter> filters) {
        this.filters = filters;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setIconCheckedUrl(String iconCheckedUrl) {
        this.iconCheckedUrl = iconCheckedUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPresetCity(City presetCity) {
        this.presetCity = presetCity;
    }

    public void setRoot(boolean root) {
        isRoot = root;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }

    public void setSpecialLabels(List<SpecialLabel> specialLabels) {
        this.specialLabels = specialLabels;
    }

    public void setSubChannels(SubChannelInfo subChannels) {
        this.subChannels = subChannels;
    }

    public void setTags(TagsInfo tags) {
        this.tags = tags;
    }

    public void setType(String type) {
        this.type = type;
    }
}
