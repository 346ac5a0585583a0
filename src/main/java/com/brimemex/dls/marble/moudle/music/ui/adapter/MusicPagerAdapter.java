/*
 * Pager adapter that turns each MusicItem into a page backed by a MusicDetailFragment and relays
 * scroll events to the hosting TranslationMusicFragment. createScrollable reports the count to the
 * host's translation callback and wraps the item in a MusicPageItem. That page builds its detail
 * fragment in getAdapter and wires the pager's scroll listener into it. Title and menu-icon events
 * reach the host only when they come from the pager's main scrollable. The page's item count and
 * range callbacks forward to the detail fragment, and fall back to 0 or do nothing until
 * getAdapter has run.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicDetailFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.TranslationMusicFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;
import com.brimemex.dls.marble.moudle.translationScroll.TransScrollBase;

import pager.PageAdapter;

import java.util.List;

public class MusicPagerAdapter extends PageAdapter<MusicItem> {
    public TranslationMusicFragment fragment;
    public PageType pageType;

    public MusicPagerAdapter(@NonNull List<MusicItem> data, int preloadWindow, TranslationMusicFragment fragment, PageType pageType) {
        super(data, preloadWindow);
        this.fragment = fragment;
        this.pageType = pageType;
    }

    public static PageType getPageType(MusicPagerAdapter adapter) {
        return adapter.pageType;
    }

    @Override
    public void onScrollEvent(@NonNull TransScrollBase source, int event, Object... data) {
        super.onScrollEvent(source, event, data);

        // 事件 2 更新标题，3 清除标题，4 显示菜单图标，仅对主页面生效
        switch (event) {
            case 2:
                // Reference comparison: events raised by preloaded side pages are ignored, so only
                // the page in view drives the host's title.
                if (source == getPager().getMainScrollable()) {
                    // Event 2 carries the title as its first extra argument; any other type there
                    // would fail this cast.
                    fragment.setTitle((String) data[0]);
                }
                break;
            case 3:
                if (source == getPager().getMainScrollable()) {
                    fragment.setTitle(null);
                }
                break;
            case 4:
                if (source == getPager().getMainScrollable()) {
                    fragment.showMenuIcon();
                }
                break;
        }
    }

    @Override
    public TransScrollBase createScrollable(MusicItem item, int count) {
        // The callback may be absent; when it is null the page is still created, just without the
        // position report.
        TranslationMusicFragment.TranslationCallback callback = fragment.getTranslationCallback();
        if (callback != null) {
            callback.onPositionChanged(count);
        }
        return new MusicPageItem(item);
    }

    /**
     * One page of the pager, holding its MusicItem and the detail fragment last built for it.
     */
    public class MusicPageItem extends TransScrollBase {

        public MusicDetailFragment fragment;
        public MusicItem item;

        public MusicPageItem(MusicItem item) {
            this.item = item;
        }

        @Override
        public View getView() {
            return null;
        }

        @Override
        public BaseFragment getAdapter() {
            // Every call builds a new detail fragment and overwrites the field, so count and range
            // calls always go to the most recently returned fragment.
            fragment = MusicDetailFragment.newInstanceWithPageType(item.getId(), false, getPageType(MusicPagerAdapter.this));
            fragment.setScrollListener(getListener());
            return fragment;
        }

        @Override
        public int getItemCount() {
            // Before getAdapter has run there is no fragment, so the page reports 0.
            return fragment != null ? fragment.getScrollOffset() : 0;
        }

        @Override
        public void onRangeInserted(int start, int count) {
            // Range changes arriving before the fragment exists are dropped rather than queued.
            if (fragment != null) {
                fragment.scrollContentBy(start, count);
            }

        }

        @Override
        public void onRangeRemoved(int start, int count) {
            if (fragment != null) {
                fragment.scrollContentTo(start, count);
            }

        }
    }
}
