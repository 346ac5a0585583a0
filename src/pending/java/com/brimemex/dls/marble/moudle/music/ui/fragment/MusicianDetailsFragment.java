/*
 * Shows a musician's landing page: a header card with photo, names, disambiguation text and an
 * expandable description, followed by the musician's works. Both sit in one RecyclerView driven by
 * a CompositeAdapter. initData reads "musicianId" from the arguments and asks
 * MusicianDetailsPresenter to load the detail, and the presenter answers through showMusician.
 * showMusician builds the header card and, when works exist, a MusicListAdapter for them. The top
 * bar offers back and share, and shows the musician's name once the list has scrolled past 40 dp.
 * Retry from the error view goes through reload to the same presenter call.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.common.view.RoundImageView;
import com.brimemex.dls.marble.common.view.spanBehindTextView.SpanBehindTextLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import e0.y.w;

import shared.app.base.core.config.BaseUrlManager;
import image3.ImageLoader;
import image3.ImageRequestBuilder;
import shared.app.base.core.lib.recycler.adapter.CompositeAdapter;
import shared.app.base.core.lib.recycler.adapter.HeaderViewHolder;
import shared.app.base.core.lib.state.LoadStateManager;
import shared.app.base.core.lib.track.Tracker;
import shared.app.base.core.lib.util.DisplayUtils;
import app.util.ResUtils;
import shared.app.base.core.module.dialog.ShareDialogHelper;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import app.music.MusicianDetail;
import shared.app.base.core.module.music.presenter.MusicianDetailsPresenter;
import shared.app.base.core.module.music.ui.adapter.MusicListAdapter;
import shared.app.base.core.module.music.ui.fragment.BaseMusicFragment;
import shared.app.base.core.module.share.ShareItem;
import shared.app.base.core.module.share.data.content.ShareContent;
import shared.app.base.core.module.stat.PageName;
import shared.app.base.core.module.text.span.SpanParser;
import shared.app.base.core.widget.topbar.listener.OnTopbarClickListener;

public class MusicianDetailsFragment extends BaseMusicFragment {
    /**
     * Null until showMusician runs. The share action and the scroll title both check it before
     * use.
     */
    public MusicianDetail musicianData;
    public MusicListAdapter paintingsAdapter;
    public View statusBar;
    public TopbarLayout topbarArtist;
    public RecyclerView rvAll;
    /**
     * Running sum of vertical scroll deltas in pixels, used to decide whether the top bar shows a
     * title.
     */
    public int scrollOffset = 0;

    public String musicianId = "";

    public CompositeAdapter infoAdapter = new CompositeAdapter();

    @Override
    public void initData(Bundle bundle) {
        // Requires the arguments to be set. musicianId becomes null when the key is absent, and
        // that null then flows into the request and into the share URL.
        musicianId = getArguments().getString("musicianId");
        presenter = new MusicianDetailsPresenter(this);
        presenter.loadMusicianDetail(musicianId);
    }

    @Override
    public void onBackPressed() {
        Tracker.INSTANCE.trackClick(this, "topBar", "back", new String[0]);
        // Dismisses any popup the works list has open when the user leaves with back.
        MusicListAdapter adapter = paintingsAdapter;
        if (adapter != null) {
            PopupWindow popupWindow = adapter.popupWindow;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    @Override
    public void reload() {
        MusicianDetailsPresenter detailsPresenter = presenter;
        if (detailsPresenter != null) {
            detailsPresenter.loadMusicianDetail(musicianId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_musician_landingpage;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        view.setClickable(true);
        view.setFocusable(true);
        // Assumes statusBar's parent is a LinearLayout; any other parent makes this cast throw
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
        layoutParams.height = w.f(getContext());
        statusBar.setLayoutParams(layoutParams);

        topbarArtist.setOnTopbarClickListener(new OnTopbarClickListener() {
            @Override
            public void onBackClick() {
                if (fragmentControl != null) {
                    fragmentControl.goBack();
                }
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onMenuClick() {

            }

            @Override
            public void onShareClick() {
                if (musicianData != null && musicianData.getMusician() != null) {
                    // With works, the title is the name plus the work count: a name of "X" with 12
                    // works gives "X | 12首". With 0 works the title is just "X".
                    StringBuilder sb = new StringBuilder();
                    if (musicianData.getMusician().getElementNum() > 0) {
                        sb.append(musicianData.getMusician().getItemName());
                        sb.append(" | ");
                        sb.append(musicianData.getMusician().getElementNum());
                        sb.append("首");
                    } else {
                        sb.append(musicianData.getMusician().getItemName());
                    }
                    ShareContent.Builder contentBuilder = new ShareContent.Builder(ShareContent.Type.WEB);
                    contentBuilder.title = sb.toString();
                    contentBuilder.description = w.b((CharSequence) musicianData.getMusician().getDesc()).a;
                    // The shared link is the web base URL followed by "/music/singer/" and the
                    // musician id. The musician's image serves as both the thumbnail and the main
                    // image.
                    contentBuilder.url = BaseUrlManager.getInstance().getWebBaseUrl() + "/music/singer/" + musicianId;
                    contentBuilder.setThumbUrl(musicianData.getMusician().getItemImgUrl());
                    contentBuilder.imageUrl = musicianData.getMusician().getItemImgUrl();
                    ShareContent shareContent = contentBuilder.build();
                    ShareItem shareItem = new ShareItem(shareContent);
                    ShareDialogHelper dialogHelper = new ShareDialogHelper((BaseActivity) getActivity(), MusicianDetailsFragment.this);
                    dialogHelper.setShareItem(shareItem, new String[0]);
                    PageName pageName = PageName.MusicianLanding;
                    dialogHelper.setTrackInfo(pageName, musicianId, musicianData.getMusician().getItemName(), "");
                    dialogHelper.show();
                }
            }
        });

        rvAll.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive when scrolling down, so the sum tracks the distance from the top.
                // On a device where 40 dp is 80 px, deltas of 50 and 40 give 90 and show the name;
                // scrolling back 20 gives 70 and clears it.
                scrollOffset += dy;
                if (scrollOffset > DisplayUtils.dp2px(40f)) {
                    if (musicianData != null && musicianData.getMusician() != null) {
                        if (!TextUtils.isEmpty(musicianData.getMusician().getItemName())) {
                            topbarArtist.setMainTitle(musicianData.getMusician().getItemName());
                        }
                    }
                } else {
                    topbarArtist.setMainTitle("");
                }
            }
        });

        rvAll.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
                // Only the item at adapter position 0 gets a 20 dp inset on the left and right;
                // every other row keeps the full width.
                if (i == 0) {
                    rect.left = ResUtils.roundDpToPx(20f);
                    rect.right = ResUtils.roundDpToPx(20f);
                }
            }
        });

        // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
        rvAll.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
        rvAll.setAdapter(infoAdapter);
        if (fragmentControl != null) {
            // The callback marks the given item as playing in the works list. Until showMusician
            // creates paintingsAdapter it does nothing, and showMusician then sets the current
            // item itself.
            fragmentControl.getCurrentMusicLiveData().a(this, it -> {
                if (paintingsAdapter != null) {
                    paintingsAdapter.setPlayingMusic(it);
                }
            });
        }
    }

    @Override
    public void showMusician(MusicianDetail musician) {
        musicianData = musician;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_allpainting_artist_info, rvAll, false);
        RoundImageView rivArtisticIcon = inflate.findViewById(R.id.riv_artist_icon);
        TextView tvArtistNameCn = inflate.findViewById(R.id.tv_artist_name_cn);
        TextView tvArtistNameEn = inflate.findViewById(R.id.tv_artist_name_en);
        SpanBehindTextLayout spanBehindTextView = inflate.findViewById(R.id.tv_artist_summary);
        TextView tvArtistDesc = inflate.findViewById(R.id.tv_artist_desc);
        TextView tvMore = inflate.findViewById(R.id.tv_more);
        TextView tvLandeZa = inflate.findViewById(R.id.tv_all_paintings);

        ImageRequestBuilder imageRequest = ImageLoader.newRequest(getContext());
        imageRequest.target = rivArtisticIcon;
        imageRequest.crossFade = true;
        imageRequest.url(musician.getMusician().getItemImgUrl());
        imageRequest.placeholder(R.drawable.placeholder_artist_icon);
        imageRequest.load();

        // Each optional text view is hidden when its value is empty, instead of showing a blank
        // line.
        if (TextUtils.isEmpty(musician.getMusician().getItemName())) {
            tvArtistNameCn.setVisibility(View.GONE);
        } else {
            tvArtistNameCn.setText(musician.getMusician().getItemName());
        }
        if (TextUtils.isEmpty(musician.getMusician().getEnName())) {
            tvArtistNameEn.setVisibility(View.GONE);
        } else {
            tvArtistNameEn.setText(musician.getMusician().getEnName());
        }
        if (TextUtils.isEmpty(musician.getMusician().getDisambiguation())) {
            tvArtistDesc.setVisibility(View.GONE);
        } else {
            tvArtistDesc.setText(musician.getMusician().getDisambiguation());
        }
        // The description is rendered before the emptiness check, so the view holds the text,
        // possibly empty, even when it ends up hidden.
        spanBehindTextView.a(musician.getMusician().getDesc(), new SpanParser());
        if (TextUtils.isEmpty(musician.getMusician().getDesc())) {
            spanBehindTextView.setVisibility(View.GONE);
        } else {
            // Tapping "more" raises the line limit to 999, and tapping the text itself drops it
            // back to 4. Each change is followed by rendering the description again through a,
            // with a fresh SpanParser.
            tvMore.setOnClickListener(view -> {
                Tracker.INSTANCE.trackEvent(this, "summary", "more", new String[0]);
                spanBehindTextView.setMaxLine(999);
                spanBehindTextView.a(musician.getMusician().getDesc(), new SpanParser());
            });
            // The collapse listener is attached only when the limit is not already 999 at the
            // moment the header is built.
            if (spanBehindTextView.getMaxLine() != 999) {
                spanBehindTextView.setOnClickListener(view -> {
                    spanBehindTextView.setMaxLine(4);
                    spanBehindTextView.a(musician.getMusician().getDesc(), new SpanParser());
                });
            }
        }
        // Appends the card after any existing headers, using the current header count as its
        // position.
        infoAdapter.addHeader(new HeaderViewHolder(inflate), infoAdapter.headers.size());

        // The works title and paintingsAdapter are created only when the w.b check on the music
        // list is false. Otherwise the works title is hidden and paintingsAdapter keeps its
        // previous value.
        if (!w.b(musician.getMusics())) {
            String worksTitle = "作品 (" + musician.getMusician().getElementNum() + ")";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(worksTitle);

            // The gray span starts at index 2, so the first two characters keep the default color.
            // With 8 works, for example, the text "作品 (8)" shows " (8)" in gray. Unit 2 in the
            // setTextSize call below is COMPLEX_UNIT_SP.
            spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.color_A9A9A9)), 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLandeZa.setTextSize(2, 18f);
            tvLandeZa.setText(spannableString);
            tvLandeZa.setVisibility(View.VISIBLE);

            paintingsAdapter = new MusicListAdapter(this);
            // The works adapter's own header is switched off because this page supplies the header
            // card.
            paintingsAdapter.showHeader = false;
            paintingsAdapter.setData(musician.getMusics());
            infoAdapter.addAdapter(paintingsAdapter);

            if (fragmentControl != null) {
                // Copies the current live-data value into the new adapter, so the playing item is
                // marked from the start.
                paintingsAdapter.setPlayingMusic((MusicItem) fragmentControl.getCurrentMusicLiveData().a());
            }
        } else {
            tvLandeZa.setVisibility(View.GONE);
        }
    }

    @Override
    public LoadStateManager createLoadStateManager(ViewGroup viewGroup) {
        LoadStateManager loadManager = super.createLoadStateManager(viewGroup);
        ErrorView errorView = new ErrorViewWithTopBar(getContext());
        // Retry from the error view goes through reload, which requests the detail again for the
        // same musicianId.
        errorView.setLoadingListener(it -> {
            reload();
        });
        loadManager.setErrorView(errorView);
        return loadManager;
    }
}
