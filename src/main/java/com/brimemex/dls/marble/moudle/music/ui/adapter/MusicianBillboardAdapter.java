/*
 * Binds musician billboard entries to rows showing the portrait, name, country, lifespan,
 * description and a featured track with a play toggle. updateAll keeps a MusicItem list that runs
 * parallel to the entries, in the same order, so a row position can be passed straight to the
 * host's playMusicList. Row clicks go through the hosting MusicBaseFragment's callback: the track
 * title opens a detail page, the play icon toggles or starts the list, and the header opens the
 * musician's classification page after logging an analytics click. Each callback use is skipped
 * when the host activity does not implement MusicFragmentCallback.
 */
package com.brimemex.dls.marble.moudle.music.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.music.player.MusicPlayer;

import app.util.CollectionUtils;
import app.util.ResUtils;

import time.TimeFormatter;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.bean.Music;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicBaseFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicDetailFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicalClassificationFragment;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;

import image3.ImageLoader;

import music.MusicianBoardEntry;

import java.util.ArrayList;
import java.util.List;

public class MusicianBillboardAdapter extends MusicBaseAdapter<MusicianBoardEntry> {

    /**
     * Portrait thumbnail edge in pixels, used for both width and height of the image request.
     */
    public int coverSize = ResUtils.roundDpToPx(50.0F);

    /**
     * Rebuilt by updateAll so that index i always describes the track of entry i.
     */
    public List<MusicItem> musicItems = new ArrayList<>();

    public MusicBaseFragment fragment;
    public String source;
    public PageType pageType;

    public MusicianBillboardAdapter(MusicBaseFragment fragment, PageType pageType, String source) {
        super(fragment.getViewLifecycleOwner());

        this.fragment = fragment;
        this.source = source;
        this.pageType = pageType;
    }

    /**
     * Copies only the playback fields an entry shares with MusicItem; other entry fields such as
     * country or birth stay behind.
     */
    public final MusicItem toMusicItem(MusicianBoardEntry board) {
        MusicItem result = new MusicItem();
        result.setId(board.getMusicId());
        result.setMusicTitle(board.getMusicTitle());
        result.setAuthor(board.getMusicAuthor());
        result.setMusicUrl(board.getMusicUrl());
        result.setDuration(board.getDuration());
        result.setDurationStr(board.getDurationStr());

        return result;
    }

    @Override
    public boolean matchesItem(@NonNull Music item, MusicianBoardEntry listItem) {
        if (item.getId() == null) {
            return false;
        }

        return item.getId().equals(listItem.getMusicId());
    }

    public final void onTitleClick(MusicianBoardEntry panel, View v) {
        if (fragment.getCallback() != null) {
            fragment.getCallback().openFragment(MusicDetailFragment.newInstanceWithPageType(panel.getMusicId(), true, pageType));
        }
    }

    /**
     * If this row's track is already current, playback is only paused or resumed. Otherwise the
     * whole billboard list is queued starting at this row, which relies on musicItems having the
     * same order as the bound data.
     */
    public final void onPlayClick(MusicianBoardEntry panel, int position, View v) {
        if (fragment.getCallback() != null) {
            if (isCurrentMusicItem(panel)) {
                MusicPlayer.togglePlayPause();
            } else {
                fragment.getCallback().playMusicList(musicItems, position, true, source);
            }
        }
    }

    public final void onArtistClick(MusicianBoardEntry panel, View v) {
        // The analytics click is recorded before the callback check, so it is logged even when no
        // navigation follows.
        AnalysisApi.clickModItem(fragment, "contentArea", "artistInfo", "musicianID",panel.getItemId());
        if (fragment.getCallback() != null) {
            fragment.getCallback().openFragment(MusicalClassificationFragment.newInstance(pageType, 4, panel.getItemId()));
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public synchronized void updateAll(List<MusicianBoardEntry> data) {
        super.updateAll(data);

        musicItems.clear();
        if (!CollectionUtils.isCollectionEmpty(data)) {
            for (MusicianBoardEntry list : data) {
                musicItems.add(toMusicItem(list));
            }
        }
    }

    @Override
    public void viewBindData(@NonNull RecyclerViewHolder vh, List<MusicianBoardEntry> data, int position) {
        MusicianBoardEntry item = data.get(position);

        final ImageView ivMusicianIcon = (ImageView) vh.getView(R.id.iv_musicianIcon);
        ImageLoader.newRequest(vh.getContext())
                .url(item.getItemImgUrl())
                .thumbnailSize(coverSize, coverSize)
                .into(ivMusicianIcon)
                .placeholderRes(R.drawable.placeholder_artist_icon)
                .load();

        vh.setTextVisible(R.id.tv_musicianName, item.getAuthor());
        vh.setText(R.id.tv_musicianCountry, item.getCountry());
        String lifeStr = TimeFormatter.formatLifespan(item.getBirth(), item.getDeath());
        vh.setText(R.id.tv_musicianBirth, lifeStr);
        vh.setText(R.id.tv_musicianDesc, item.getBoardDesc());

        TextView musicName = (TextView) vh.getView(R.id.tv_musicName);
        // Current track: its title turns the highlight color and the icon follows the player
        // state. Every other row is reset to the default color and icon, since recycled holders
        // may keep a previous row's look.
        if (isCurrentMusicItem(item)) {
            musicName.setTextColor(ResUtils.getColor(R.color.color_B65252));
            if (isPlaying()) {
                vh.setImageResource(R.id.iv_playStatus, R.drawable.music_item_icon_play);
            } else {
                vh.setImageResource(R.id.iv_playStatus, R.drawable.music_item_icon_pause);
            }
        } else {
            vh.setImageResource(R.id.iv_playStatus, R.drawable.music_item_icon_pause);
            musicName.setTextColor(ResUtils.getColor(R.color.text_1e));
        }

        vh.setTextVisible(R.id.tv_musicName, item.getMusicTitle());
        // Listeners are reattached on every bind so they capture this row's entry and position
        // rather than those of an earlier binding.
        vh.setOnClickListener(R.id.tv_musicName, v -> onTitleClick(item, v));
        vh.setOnClickListener(R.id.iv_playStatus, v -> onPlayClick(item, position, v));
        vh.setOnClickListener(R.id.layer_head, v -> onArtistClick(item, v));

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_musician_billboard;
    }
}
