/*
 * Renders MusicItem rows for a MusicBaseFragment and routes taps through the fragment's callback.
 * Tapping the play button toggles the current song or starts the list at that row. Tapping a row
 * opens a TranslationMusicFragment over the whole list. pageType picks the layout, icons, colours
 * and divider, while showRank and highlightTopThree control the rank numbers. A PlaylistListener
 * links the open playlist back here: reaching its last item asks musicListener to refresh,
 * refreshPlaylist appends newly loaded items to it, and detaching clears it. The current song is
 * found by id through matchesItem.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter;

import app.util.CollectionUtils;
import app.util.ResUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import androidx.annotation.Nullable;
import app.music.player.MusicPlayer;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.bean.Music;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.Refreshable;
import com.brimemex.dls.marble.moudle.music.ui.fragment.TranslationMusicFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MusicItemAdapter extends MusicBaseAdapter<MusicItem> {

    /**
     * Supplies getCallback for playback and navigation, and its view lifecycle owner to the base
     * adapter.
     */
    public final MusicBaseFragment fragment;
    /**
     * Taken from the fragment when it implements Refreshable, or replaced through
     * setMusicListener. PlaylistListener calls refresh on it once the playlist reaches the last
     * item.
     */
    @Nullable
    public Refreshable musicListener;
    public final boolean showRank;

    public boolean highlightTopThree = false;

    /**
     * The playlist opened by onItemClick. PlaylistListener.onDetached sets it back to null, and
     * refreshPlaylist does nothing while it is null.
     */
    public TranslationMusicFragment playlistFragment;
    /**
     * Passed as the parkName argument of every playMusicList call.
     */
    public final String sourceName;
    public PageType currentPageType = PageType.PAGE_WEST_MUSIC;
    /**
     * pageType decides the layout and row styling, while currentPageType is only handed to the
     * TranslationMusicFragment that onItemClick opens.
     */
    public PageType pageType = PageType.PAGE_WEST_MUSIC;
    public SpaceItemDecoration itemDecoration = new SpaceItemDecoration(2,
        ResUtils.getColor(R.color.color_E6E6E6));
    public int playIconRes = R.drawable.music_item_icon_play;
    public int pauseIconRes = R.drawable.music_item_icon_pause;
    public int playingTextColor = ResUtils.getColor(R.color.color_B65252);
    public int normalTextColor = ResUtils.getColor(R.color.text_1e);

    /**
     * Chinese-music pages drop the divider and switch to their own icons and text colours. Every
     * other page type keeps the defaults set by the field initialisers.
     */
    public MusicItemAdapter(MusicBaseFragment fragment, String sourceName, boolean showRank, PageType pageType, PageType currentPageType) {
        this(fragment, sourceName, showRank);
        this.pageType = pageType;
        this.currentPageType = currentPageType;
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            itemDecoration = null;
            playIconRes = R.drawable.music_item_icon_play_chinese;
            pauseIconRes = R.drawable.music_item_icon_pause_chinese;
            playingTextColor = 0xFFCB8700;
            normalTextColor = 0xFF333333;
        }
    }

    /**
     * A null decoration here means no divider is added in onAttachedToRecyclerView.
     */
    public MusicItemAdapter(MusicBaseFragment fragment, String sourceName, boolean showRank, SpaceItemDecoration itemDecoration) {
        this(fragment, sourceName, showRank);
        this.itemDecoration = itemDecoration;
    }

    public MusicItemAdapter(MusicBaseFragment fragment, String sourceName, boolean showRank) {
        // getViewLifecycleOwner throws if the fragment's view does not exist yet, so the adapter
        // must be built after the fragment has created its view.
        super(fragment.getViewLifecycleOwner());
        this.fragment = fragment;
        this.showRank = showRank;
        this.sourceName = sourceName;
        if (fragment instanceof Refreshable) {
            musicListener = (Refreshable) fragment;
        }
    }

    public static Refreshable getListener(MusicItemAdapter adapter) {
        return adapter.musicListener;
    }

    public static void setPlaylistFragment(MusicItemAdapter adapter, TranslationMusicFragment playlistFragment) {
        adapter.playlistFragment = playlistFragment;
    }

    /**
     * Returns the live mDatas list itself, not a copy, so PlaylistListener sees the current size.
     */
    public static List getDataList(MusicItemAdapter adapter) {
        return adapter.mDatas;
    }

    public void refreshPlaylist(List<MusicItem> musicItems) {
        if (playlistFragment != null) {
            playlistFragment.appendMusicItems(musicItems);
        }
    }

    @Override
    public boolean matchesItem(@Nullable Music musicItem, MusicItem viewItem) {
        // A null song or a null id never matches. The id comparison is exact string equality
        // against the row's id.
        if (musicItem == null || musicItem.getId() == null) {
            return false;
        }
        return musicItem.getId().equals(viewItem.getId());
    }

    public void playAll() {
        // A null or empty list is a no-op; otherwise playback starts at index 0 with autoplay on.
        if (CollectionUtils.isCollectionEmpty(mDatas)) {
            return;
        }
        fragment.getCallback().playMusicList(mDatas, 0, true, sourceName);
    }

    public final void onPlayClick(MusicItem item, int position, View v) {
        // On the current song the button toggles play and pause, and the logged action depends on
        // whether the player is prepared. Any other row restarts the whole list at this position.
        if (isCurrentMusicItem(item)) {
            if (MusicPlayer.isPrepared()) {
                AnalysisApi.clickModItem(fragment, "list", "suspend", "musicID", item.getId());
            } else {
                AnalysisApi.clickModItem(fragment, "list", "show", "musicID", item.getId());
            }
            MusicPlayer.togglePlayPause();
        } else {
            if (fragment.getCallback() != null) {
                AnalysisApi.clickModItem(fragment, "list", "show", "musicID", item.getId());
                fragment.getCallback().playMusicList(mDatas, position, true, sourceName);
            }
        }
    }

    public final void onItemClick(int position, View v) {
        if (fragment.getCallback() != null) {
            // The cast requires mDatas to be an ArrayList. Each tap replaces the previous
            // playlistFragment reference with the new fragment.
            playlistFragment = TranslationMusicFragment.newInstance((ArrayList) mDatas, position, currentPageType);
            playlistFragment.setCallback(new PlaylistListener(this));
            fragment.getCallback().openFragment(playlistFragment);
        }
    }

    public void setMusicListener(@Nullable Refreshable musicListener) {
        this.musicListener = musicListener;
    }

    public void setCurrentPageType(PageType currentPageType) {
        this.currentPageType = currentPageType;
    }

    public void setHighlightTopThree(boolean highlightTopThree) {
        this.highlightTopThree = highlightTopThree;
    }

    public void setPageType(PageType pageType) {
        this.pageType = pageType;
    }

    @Override
    public int getLayoutId(int viewType) {
        if (pageType == PageType.PAGE_CHINESE_MUSIC) {
            return R.layout.item_music_chinese;
        }
        return R.layout.item_music;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (itemDecoration != null) {
            // Removing the decoration before adding it stops repeated attachment to the same
            // RecyclerView from stacking duplicate dividers.
            recyclerView.removeItemDecoration(itemDecoration);
            recyclerView.addItemDecoration(itemDecoration);
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void viewBindData(@NonNull RecyclerViewHolder holder, List<MusicItem> dataList, int position) {
        final MusicItem item = dataList.get(position);
        if (item == null) {
            return;
        }
        holder.setTextVisible(R.id.tv_musicName, item.getMusicTitle());
        holder.setTextVisible(R.id.tv_artistAnd, item.getAuthor());
        if (!CollectionUtils.isCollectionEmpty(item.getTitleAlias())) {
            // For aliases A and B the builder reaches 又名《A》，《B》， and deleteCharAt removes the
            // trailing comma, giving 又名《A》，《B》.
            final StringBuilder builder = new StringBuilder("又名");
            for (String alias : item.getTitleAlias()) {
                builder.append("《").append(alias).append("》").append("，");
            }
            builder.deleteCharAt(builder.length() - 1);
            holder.setText(R.id.tv_alias, builder.toString());
            holder.setVisibility(R.id.tv_alias, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_alias, View.GONE);
        }

        // Rows without a music URL hide the play button and the audition label.
        if (StringUtils.isEmpty(item.getMusicUrl())) {
            holder.getView(R.id.layout_playStatus).setVisibility(View.GONE);
            holder.getView(R.id.tv_audition).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.layout_playStatus).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_audition).setVisibility(View.VISIBLE);
        }

        if (showRank) {
            final int itemCount = getItemCount();
            String rankFormat;
            // From 10 items up, ranks are zero-padded to the digit count of the item total. With
            // 25 items the format is %02d, so position 0 shows 01; with 9 items position 0 shows
            // just 1.
            if (itemCount < 10) {
                rankFormat = "%d";
            } else {
                rankFormat = "%0" + ("" + itemCount).length() + "d";
            }
            final TextView tvRank = (TextView) holder.getView(R.id.tv_rank);
            tvRank.setText(String.format(Locale.getDefault(), rankFormat, position + 1));
            // Only positions 0, 1 and 2 get the highlight colour, and only when highlightTopThree
            // is on.
            if (highlightTopThree && position < 3) {
                tvRank.setTextColor(ResUtils.getColor(R.color.color_B65252));
            } else {
                tvRank.setTextColor(ResUtils.getColor(R.color.color_B3B3B3));
            }
            holder.setVisibility(R.id.tv_rank, View.VISIBLE);
        } else {
            // Chinese pages keep the rank's space as INVISIBLE. Other pages collapse the rank and
            // give the playing flag a fixed 20 dp width instead.
            if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                holder.setVisibility(R.id.tv_rank, View.INVISIBLE);
            } else {
                ViewUtils.setViewWidth(holder.getView(R.id.iv_musicPlayingFlag), ResUtils.roundDpToPx(20f));
                holder.setVisibility(R.id.tv_rank, View.GONE);
            }
        }

        final TextView tvMusicName = (TextView) holder.getView(R.id.tv_musicName);
        // The current song replaces its rank with the playing flag and a bold, coloured title. It
        // shows playIconRes while playing and pauseIconRes otherwise, and every other row always
        // shows pauseIconRes.
        if (isCurrentMusicItem(item)) {
            holder.setVisibility(R.id.iv_musicPlayingFlag, View.VISIBLE);
            holder.setVisibility(R.id.tv_rank, View.INVISIBLE);
            tvMusicName.setTextColor(playingTextColor);
            tvMusicName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (isPlaying()) {
                holder.setImageResource(R.id.iv_playStatus, playIconRes);
            } else {
                holder.setImageResource(R.id.iv_playStatus, pauseIconRes);
            }
        } else {
            tvMusicName.setTextColor(normalTextColor);
            tvMusicName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.setImageResource(R.id.iv_playStatus, pauseIconRes);
            if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                holder.setVisibility(R.id.iv_musicPlayingFlag, View.GONE);
            } else {
                holder.setVisibility(R.id.iv_musicPlayingFlag, View.INVISIBLE);
            }
        }
        // Both listeners capture the item and position from this bind, so the positions they
        // report are the ones from the last bind of this row.
        holder.setOnClickListener(R.id.layout_playStatus, v -> onPlayClick(item, position, v));
        holder.setOnClickListener((v) -> onItemClick(position, v));
    }
}
