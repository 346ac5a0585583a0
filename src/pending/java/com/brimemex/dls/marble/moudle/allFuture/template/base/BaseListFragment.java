/*
 * A base fragment for list pages. It reads a Channel from its arguments or from saved state and
 * turns the channel's sub-channels, categories, tags and special labels into tab and tag lists.
 * Then, for the top bar, tabs, tags, filter and feed, it either hides the view id supplied by the
 * subclass or calls a matching init hook. Lifecycle order matters: onAttach sets sharedViewModel,
 * onCreate restores channelInfo, onCreateView inflates and binds once, and onViewCreated parses
 * before checking. Parsing must come first because checkTab and checkFeed read tabItems and
 * hideFeed.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.CategoriesInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Category;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Channel;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.SpecialLabel;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.SubChannelInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Tag;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TagsInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.beanhelper.Convention;
import com.brimemex.dls.marble.moudle.allFuture.template.base.viewmodel.SharedViewModel;
import com.brimemex.dls.marble.moudle.allFuture.template.uibean.UiTabItem;

import java.util.ArrayList;
import java.util.List;

import r2.a.a.a.a;

/**
 * <通用列表页 base>
 */
public abstract class BaseListFragment extends g.a.a.a.c.k.g_2 implements IListTemplate {

    /**
     * Cached so a later onCreateView returns the same view, and ButterKnife binding runs only
     * once.
     */
    public View contentView;
    public Channel channelInfo;
    /**
     * Set to true when sub-channels or categories produce tabs; checkFeed then hides the feed
     * view.
     */
    public boolean hideFeed;

    /**
     * tab数据
     */
    public List<UiTabItem> tabItems;
    /**
     * Holds every category tab, including those not marked hot, plus inserted special-label tabs.
     * tabItems holds only the hot ones.
     */
    public List<UiTabItem> tabItemsWhole;
    /**
     * Copied from the categories' show-more flag even when the category list is empty.
     */
    public boolean tabMore;
    /**
     * Taken from sub-channels, then overwritten by categories when both are present, since
     * categories are parsed later.
     */
    public int tabCheckedPos = 0;

    public List<Tag> tagItems;
    public int tagCheckedPos = 0;

    public SharedViewModel<BaseListFragment, Channel> sharedViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        sharedViewModel = a.Z(_mActivity)
                .a(SharedViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the channel comes from the "fragment_arg_1" argument. After recreation
        // it comes from the "ChannelInfo" key that onSaveInstanceState writes, so the two keys
        // must stay in sync.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                channelInfo = (Channel) args.getSerializable("fragment_arg_1");
            }
        } else {
            channelInfo = (Channel) savedInstanceState.getSerializable("ChannelInfo");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = super.onCreateView(inflater, container, savedInstanceState);
            ButterKnife.b(this, contentView);
        }
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ChannelInfo", channelInfo);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null channel skips parsing, but the checks below still run and hide every view whose
        // visibility depends on channel data.
        if (channelInfo != null)
            // data invalid checking
            parseData();

        checkTopBar();
        checkTab();
        checkTags();
        checkFilter();
        checkFeed();
    }

    /**
     * 对数据进行解析
     * <p/>
     * 1. 判断 tags,specialLabel，生成 {@link #tagItems}
     * 2. 判断 subChannel,categories,specialLabel, 生成 {@link #tabItems}
     */
    private void parseData() {
        // 1. step
        parseSubChannels();
        // When a channel has both sub-channels and categories, this call replaces the tabItems
        // built by parseSubChannels.
        parseCategories();
        parseTags();

        // 2. step
        parseSpecialLabels();
    }

    private void parseSubChannels() {
        SubChannelInfo subChannels = channelInfo.getSubChannels();
        if (subChannels == null) return;
        List<Channel> items = subChannels.getItems();
        if (items == null || items.size() <= 0)
            return;

        tabItems = new ArrayList<>(items.size());
        tabCheckedPos = subChannels.getDefaultCheckPos();
        for (Channel sc : items) {
            UiTabItem tabItem = new UiTabItem();
            tabItem.setCurChannel(sc);
            tabItem.setTitle(sc.getName());
            tabItem.setType("subchannel");

            // Marks the sub-channel object itself with level "subchannel" before it is stored on
            // the tab.
            sc.setLevel("subchannel");
            tabItem.setCurChannel(sc);
            tabItems.add(tabItem);
        }

        hideFeed = true;
    }

    private void parseCategories() {
        CategoriesInfo categories = channelInfo.getCategories();
        if (categories == null) return;
        List<Category> items = categories.getItems();
        // Read before the empty check, so tabMore is set even when no tabs are built.
        tabMore = categories.isShowMoreButton();
        if (items == null || items.size() <= 0)
            return;

        tabCheckedPos = categories.getDefaultCheckedPos();
        tabItems = new ArrayList<>(items.size());
        tabItemsWhole = new ArrayList<>();

        for (Category c : items) {
            UiTabItem tab = new UiTabItem();
            tab.setId(c.getId());
            tab.setTitle(c.getName());
            tab.setType("category");

            Channel channel = Convention.createCategoryChannel(c);
            tab.setCurChannel(channel);

            // Example: categories [A hot, B, C hot] give tabItems [A, C] and tabItemsWhole [A, B,
            // C].
            if (c.isHot())
                tabItems.add(tab);
            tabItemsWhole.add(tab);
        }

        hideFeed = true;
    }

    private void parseTags() {
        TagsInfo tags = channelInfo.getTags();
        if (tags == null) return;
        List<Tag> items = tags.getItems();
        if (items == null || items.size() <= 0)
            return;

        tagCheckedPos = tags.getDefaultCheckedPos();
        // Tag-level special labels are later inserted into this list.
        tagItems = tags.getItems();
    }

    private void parseSpecialLabels() {
        List<SpecialLabel> specialLabels = channelInfo.getSpecialLabels();
        if (specialLabels == null || specialLabels.size() <= 0) {
            return;
        }

        String type = null;
        for (SpecialLabel label : specialLabels) {
            if (Convention.isTag(label.getLevel())) {
                // A tag label is dropped when the channel has no tags, even if tagItems exists.
                if (channelInfo.getTags() == null) continue; // ignore it;
                if (tagItems == null) tagItems = new ArrayList<>();

                Tag tag = new Tag();
                tag.setShowBanner(label.isShowBanner());
                tag.setName(label.getTitle());
                tag.setSpecialLabel(label.getType());

                // Example: with 3 tags, position 1 inserts at index 1, while position 5 appends at
                // the end.
                if (label.getPosition() < tagItems.size())
                    tagItems.add(label.getPosition(), tag);
                else
                    tagItems.add(tag);
                continue;
            }

            if (Convention.isChannel(label.getLevel())) {
                if (channelInfo.getSubChannels() == null) continue;
                type = "subchannel";
            } else if (Convention.isCategory(label.getLevel())) {
                if (channelInfo.getCategories() == null) continue;
                type = "category";
            }

            if (tabItems == null) tabItems = new ArrayList<>();
            if (tabItemsWhole == null) tabItemsWhole = new ArrayList<>();
            UiTabItem tabItem = new UiTabItem();

            if (Convention.isCategory(label.getLevel()))
                tabItem.setCurChannel(Convention.createSpecialCategoryChannel(label));
            else
                tabItem.setCurChannel(Convention.createSpecialChannel(label));
            tabItem.setTitle(label.getTitle());
            tabItem.setType(type);

            // The test uses the size of tabItems. The insert into tabItemsWhole is clamped to that
            // list's own size. Example: tabItems size 2, whole size 5, position 1 inserts at index
            // 1 in both lists; position 4 appends to both.
            if (label.getPosition() < tabItems.size()) {
                tabItems.add(label.getPosition(), tabItem);
                tabItemsWhole.add(Math.min(label.getPosition(), tabItemsWhole.size()), tabItem);
            } else {
                tabItems.add(tabItem);
                tabItemsWhole.add(tabItem);
            }
        }

    }

    public void checkFeed() {
        // An id of 0 means the subclass layout has no such view, so nothing is hidden or
        // initialized. The other checks follow the same rule.
        if (getFeedId() == 0)
            return;
        if (hideFeed)
            hideView(getFeedId());
        else
            initFeed();
    }

    public void checkFilter() {
        if (getFilterId() == 0)
            return;
        if (channelInfo == null || channelInfo.getFilters() == null) {
            hideView(getFilterId());
        } else {
            initFilter();
        }
    }

    private void checkTopBar() {
        if (getTopBarId() == 0)
            return;
        // The top bar is shown only for a root channel.
        if (channelInfo == null || !channelInfo.isRoot()) {
            hideView(getTopBarId());
        } else {
            initTopBar();
        }
    }

    public void checkTags() {
        if (getTagId() == 0)
            return;
        // Depends on the channel's raw tags, not on tagItems.
        if (channelInfo == null || channelInfo.getTags() == null) {
            hideView(getTagId());
        } else {
            initTags();
        }
    }

    public void checkTab() {
        if (getTabId() == 0)
            return;
        if (tabItems == null || tabItems.size() == 0)
            hideView(getTabId());
        else
            initTab();
    }

    /**
     * Each init hook throws unless a subclass overrides it. It is reached whenever its view id is
     * nonzero and its check passes.
     */
    public void initTopBar() {
        throw new UnsupportedOperationException("This method must be implemented in a sub class");
    }

    public void initTab() {
        throw new UnsupportedOperationException("This method must be implemented in a sub class");
    }

    public void initTags() {
        throw new UnsupportedOperationException("This method must be implemented in a sub class");
    }

    public void initFilter() {
        throw new UnsupportedOperationException("This method must be implemented in a sub class");
    }

    public void initFeed() {
        throw new UnsupportedOperationException("This method must be implemented in a sub class");
    }

    /**
     * 隐藏某个view,在 {@link #contentView}中寻找
     */
    private void hideView(int id) {
        // Does nothing before the view exists or for ids that are not positive. A positive id must
        // exist in contentView, because the lookup result is used directly.
        if (contentView == null) return;
        if (id > 0) {
            View view = contentView.findViewById(id);
            view.setVisibility(View.GONE);
        }
    }

    public SharedViewModel<BaseListFragment, Channel> getSharedViewModel() {
        return sharedViewModel;
    }

    @Override
    public abstract int getLayoutId();
}
