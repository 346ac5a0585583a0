/*
 * Shows the landing page for one musical classification: a period, style, musician or instrument,
 * selected by the integer type (1, 64, 4 or 16). loadData reads type, id and page type from the
 * arguments, creates the presenter and calls reloadData, which picks the presenter request by
 * type. The result arrives in onTopicLoaded. That method appends a header row, then either a track
 * adapter or an inflated empty view, then a 40dp padding row, all to the single ConcatAdapter2
 * that initViews attached to the RecyclerView. A scroll listener adds up vertical offsets to show
 * the title in the top bar past 40dp, and the share button maps type to a report content type.
 */
package com.brimemex.dls.marble.moudle.music.ui.fragment;

import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import org.jetbrains.annotations.NotNull;

import presenter.MusicPresenter;
import app.share2.ShareDialogBuilder;
import app.ui.click.PartClickListener;

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter;
import com.bratelor.dls.marble.baseui.view.ExpandableTextView2;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar;
import com.brimemex.dls.marble.moudle.music.ui.adapter.MusicItemAdapter;
import com.brimemex.dls.marble.moudle.music.ui.adapter.SpaceItemDecoration;
import com.brimemex.dls.marble.moudle.music.ui.fragment.homeSubFragment.PageType;
import com.brimemex.dls.marble.moudle.report.ContentType;

import status.handler.StatusHandler;

import image3.ImageLoader;

import internallink.InternalLinkClickHandler;

import classification.MusicalClassificationBean;

import kotlin.Unit;

public class MusicalClassificationFragment extends MusicBaseFragment {

    public TopbarLayout topbar;
    public RecyclerView recyclerView;
    /**
     * Created with the fragment so initViews can attach it before any data exists. onTopicLoaded
     * only adds adapters to it.
     */
    public ConcatAdapter2 groupAdapter = new ConcatAdapter2();
    public MusicalClassificationBean classification;

    public MusicItemAdapter musicAdapter;
    /**
     * Read from the arguments, where a missing value gives 0. With a value other than 1, 64, 16 or
     * 4, reloadData requests nothing, onResume logs nothing, and sharing passes a null content
     * type.
     */
    public int type = 0;
    public String boardId = "";
    /**
     * Running sum of every dy the scroll listener receives, used as the distance scrolled from the
     * top.
     */
    public int scrollOffset = 0;
    public PageType pageType;

    /**
     * The page type is stored by name, so pageType must not be null here; loadData turns it back
     * with PageType.valueOf.
     */
    public static MusicalClassificationFragment newInstance(PageType pageType, int type, String boardId) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("id", boardId);
        args.putString("pageType", pageType.name());
        MusicalClassificationFragment musicalClassificationFragment = new MusicalClassificationFragment();
        musicalClassificationFragment.setArguments(args);
        return musicalClassificationFragment;
    }

    /**
     * Builds the header from data, defers the description binding, then appends the rows in order:
     * header, then tracks or the empty view, then padding. classification is stored first so the
     * share button and scroll title can use it.
     */
    @Override
    public void onTopicLoaded(MusicalClassificationBean data) {
        this.classification = data;
        View contentHead = LayoutInflater.from(getContext()).inflate(R.layout.item_musicalclassification_head, recyclerView, false);
        RoundImageView headImage = contentHead.findViewById(R.id.riv_musicalClassification_head);
        TextView headTitle = contentHead.findViewById(R.id.txt_musicalClassification_head_title);
        TextView headETitle = contentHead.findViewById(R.id.txt_musicalClassification_head_eTitle);
        TextView headTime = contentHead.findViewById(R.id.txt_musicalClassification_head_time);
        ExpandableTextView2 headExpandDesc = contentHead.findViewById(R.id.expandableTextView_desc);
        TextView headExpand = contentHead.findViewById(R.id.txt_musicalClassification_head_expand);
        ViewGroup playAllLayout = contentHead.findViewById(R.id.layout_playAll);
        TextView tvContentTotalMusic = playAllLayout.findViewById(R.id.tv_contentTotalMusic);
        ViewStub emptyStubView = contentHead.findViewById(R.id.stub_list_empty);
        playAllLayout.setOnClickListener(this::onPlayAllClick);
        ImageLoader.newRequest(getContext()).into(headImage).centerCrop().url(data.getImgUrl()).placeholder(R.drawable.placeholder_allhistory_pic).start();

        // A null title becomes empty text so the header row keeps its line. A null eTitle or time
        // hides that view instead.
        if (data.getTitle() != null) {
            headTitle.setText(data.getTitle());
        } else {
            headTitle.setText("");
        }

        if (data.geteTitle() != null) {
            headETitle.setText(data.geteTitle());
        } else {
            headETitle.setVisibility(View.GONE);
        }

        if (data.getTime() != null) {
            headTime.setText(data.getTime());
        } else {
            headTime.setVisibility(View.GONE);
        }
        // Posting defers the description binding until after this method returns and the header
        // row has been added to the adapter.
        headExpandDesc.post(() -> bindDescription(headExpandDesc, data, headExpand));
        SingleViewAdapter headAdapter = new SingleViewAdapter(contentHead);
        groupAdapter.addAdapter(headAdapter);

        // With no tracks, the play-all row is hidden and the empty stub is inflated inside the
        // header. musicAdapter then stays null, so onPlayAllClick does nothing.
        if (CollectionUtils.isCollectionEmpty(data.getMusicList())) {
            playAllLayout.setVisibility(View.GONE);
            emptyStubView.inflate();
        } else {
            playAllLayout.setVisibility(View.VISIBLE);
            // The bracketed count comes from data.getNumber(), not from the size of the music
            // list.
            tvContentTotalMusic.setText(ResUtils.getFormattedString(R.string.strWidthBrackets, data.getNumber()));
            // getChildAdapterPosition gives each row's position in the RecyclerView's adapter,
            // which is the concat adapter holding the header, tracks and padding rows. Each
            // qualifying divider is drawn with the decoration's spacing and paint.
            musicAdapter = new MusicItemAdapter(this, data.getTitle(), true, new SpaceItemDecoration(2, ResUtils.getColor(R.color.color_E6E6E6)) {
                @Override
                public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // no divider below the last item
                    for (int i = 0; i < parent.getChildCount(); i++) {
                        View view = parent.getChildAt(i);
                        if (parent.getChildAdapterPosition(view) != groupAdapter.getItemCount() - 1) {
                            c.drawRect(0, view.getBottom(), parent.getWidth(), view.getBottom() + spacing, dividerPaint);
                        }
                    }
                }
            });
            // Same pairing as the billboard page: a fixed PAGE_WEST_MUSIC page type, with the
            // argument's page type as the current page type.
            musicAdapter.setPageType(PageType.PAGE_WEST_MUSIC);
            musicAdapter.setCurrentPageType(pageType);
            musicAdapter.setHighlightTopThree(false);
            musicAdapter.addAll(data.getMusicList());
            groupAdapter.addAdapter(musicAdapter);
        }
        // A 40dp tall, MATCH_PARENT (-1) wide blank row is added last, after the tracks or the
        // empty view.
        View paddingView = new View(getContext());
        paddingView.setLayoutParams(new RecyclerView.LayoutParams(-1, ResUtils.roundDpToPx(40.0F)));
        SingleViewAdapter singleViewAdapter = new SingleViewAdapter(paddingView);
        groupAdapter.addAdapter(singleViewAdapter);

    }

    /**
     * false means the description does not fit its visible lines, so the toggle is shown and a
     * click animates the expand or collapse; true hides it. A null Boolean would throw when
     * unboxed. The method returns null as the Kotlin Unit.
     */
    private static Unit bindFullLineChange(TextView headExpand, ExpandableTextView2 headExpandDesc, Boolean isFullLine) {
        if (isFullLine == false) {
            headExpand.setVisibility(View.VISIBLE);
            headExpand.setOnClickListener(v -> {
                headExpandDesc.toggle(true);
            });
        } else {
            headExpand.setVisibility(View.GONE);
        }
        return null;
    }

    /**
     * Changes the label only when the animation reaches progress 1, its end. An expanded state
     * shows the music_expand string and a collapsed one shows pack. A null progress would throw
     * when unboxed.
     */
    private static Unit setExpandText(TextView headExpand, Boolean isExpand, Float progress) {
        if (progress == 1f) {
            if (isExpand) {
                headExpand.setText(ResUtils.getString(R.string.music_expand));
            } else {
                headExpand.setText(ResUtils.getString(R.string.pack));
            }
        }
        return null;
    }

    /**
     * The link handler is set before the text, so links in the description go through
     * InternalLinkClickHandler. Both callbacks then drive the same toggle view.
     */
    private static void bindDescription(ExpandableTextView2 musicalClassificationHeadDesc, MusicalClassificationBean data, TextView musicalClassificationHeadExpand) {
        musicalClassificationHeadDesc.setLinkClickListener(new InternalLinkClickHandler());
        musicalClassificationHeadDesc.setText(data.getDesc());
        musicalClassificationHeadDesc.setAnimationListener((Boolean isExpand, Float progress) -> {
            setExpandText(musicalClassificationHeadExpand, isExpand, progress);
            return null;
        });
        musicalClassificationHeadDesc.setFullLineChange((Boolean isFullLine) -> {
            bindFullLineChange(musicalClassificationHeadExpand, musicalClassificationHeadDesc, isFullLine);
            return null;
        });
    }

    /**
     * Does nothing when the list was empty and no track adapter was created.
     */
    public final void onPlayAllClick(View v) {
        if (musicAdapter != null) {
            musicAdapter.playAll();
        }
    }

    /**
     * Wired to the error view's retry action; it repeats the request chosen by type.
     */
    public final void onRetryClick3(View view) {
        reloadData();
    }

    /**
     * Logs the back click, then runs the base back handling.
     */
    @Override
    public void onBackPressed2() {
        AnalysisApi.clickModItem(this, "topBar", "back");
        super.onBackPressed2();

    }

    /**
     * Replaces the base error view with one that has a top bar and retries through onRetryClick3.
     */
    @NotNull
    @Override
    public StatusHandler createStatusHandler(@NotNull ViewGroup container) {
        StatusHandler handler = super.createStatusHandler(container);
        ErrorView errorView = new ErrorViewWithTopBar(getContext());
        errorView.setLoadingListener(this::onRetryClick3);
        handler.setErrorView(errorView);
        return handler;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_musicalclassification_landingpage;

    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        super.initViews(view, savedInstanceState);
        topbar = view.findViewById(R.id.topbar_artist);
        recyclerView = view.findViewById(R.id.rv_all);
        topbar.setOnTopbarClickListener(new PartClickListener() {
            @Override
            public void onItemRefresh() {
            }

            @Override
            public void onLeftPartClick() {
                requireActivity().onBackPressed();
            }

            // When type is not one of 1, 64, 4 or 16, contentType stays null and is passed on as
            // null. Nothing is shown until classification has loaded, and the subtitle is always
            // empty.
            @Override
            public void onRightPartClick() {
                ContentType contentType = null;
                switch (type) {
                    case 1: {
                        contentType = ContentType.MusicalClassification_Period;
                        break;
                    }
                    case 64: {
                        contentType = ContentType.MusicalClassification_Style;
                        break;
                    }
                    case 4: {
                        contentType = ContentType.MusicalClassification_Musician;
                        break;
                    }
                    case 16: {
                        contentType = ContentType.MusicalClassification_Instrument;
                        break;
                    }
                    default:
                        break;
                }
                if (classification == null) {
                    return;
                }
                ShareDialogBuilder.forFragment((BaseActivity) getActivity(), MusicalClassificationFragment.this)
                        .addContentWithTitleAndSubtitle(contentType, boardId, classification.getTitle(), "")
                        .show();
            }

            @Override
            public void onRight2PartClick() {
            }
        });

        // For example, scrolls of 30 and 50 pixels give an offset of 80. At 3x density, 40dp is
        // 120px, so the title stays blank until the sum passes 120. Past the threshold, a missing
        // title leaves whatever the top bar already shows.
        recyclerView.addOnScrollListener((new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                MusicalClassificationFragment.this.scrollOffset = scrollOffset + dy;
                if (scrollOffset > DisplayUtils.dpToPx(40f)) {
                    if (classification == null || classification.getTitle() == null) {
                        return;
                    }
                    topbar.setMainTitle(classification.getTitle());
                } else {
                    topbar.setMainTitle("");
                }

            }
        }));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is attached while still empty; rows appear only when onTopicLoaded adds
        // them.
        recyclerView.setAdapter(groupAdapter);
    }

    @Override
    public void loadData(@Nullable Bundle saveInstanceState) {
        type = requireArguments().getInt("type");
        boardId = requireArguments().getString("id");
        // valueOf throws if the stored name is missing or does not match a PageType constant, so
        // arguments must come from newInstance.
        pageType = PageType.valueOf(requireArguments().getString("pageType"));
        // The presenter must exist before reloadData, which does nothing while presenter is
        // null.
        presenter = new MusicPresenter(this);
        reloadData();

    }

    /**
     * For each type, West music pages are logged with the board id under a type-specific key.
     * Chinese music pages are logged without an id, and any other page type logs nothing.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (type) {
            case 1:
                if (pageType == PageType.PAGE_WEST_MUSIC) {
                    AnalysisApi.showPage(this, "musictimeLanding", "musicperiodID", boardId);
                } else if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                    AnalysisApi.showPage(this, "shiqidetailChinamusic");
                }


                break;
            case 64:
                if (pageType == PageType.PAGE_WEST_MUSIC) {
                    AnalysisApi.showPage(this, "musictypeLanding", "musictypeID", boardId);
                } else if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                    AnalysisApi.showPage(this, "yuezhongdetailChinamusic");
                }

                break;
            case 16:
                if (pageType == PageType.PAGE_WEST_MUSIC) {
                   AnalysisApi.showPage(this, "musicinstrumentLanding", "instructionID", boardId);

                } else if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                    AnalysisApi.showPage(this, "yueqidetailChinamusic");
                }

                break;
            case 4:
                if (pageType == PageType.PAGE_WEST_MUSIC) {
                    AnalysisApi.showPage(this, "musicianLanding", "musicianID", boardId);

                } else if (pageType == PageType.PAGE_CHINESE_MUSIC) {
                    AnalysisApi.showPage(this, "renwudetailChinamusic");
                }

                break;
            default:
                break;
        }
    }

    /**
     * The type selects one presenter request, and each result is delivered to onTopicLoaded. Case
     * 4 runs into default, which does nothing more.
     */
    @Override
    public void reloadData() {
        if (presenter != null) {
            switch (type) {
                case 1:
                    presenter.loadMusicPeriod(boardId);
                    break;
                case 64:
                    presenter.loadMusicStyle(boardId);
                    break;
                case 16:
                    presenter.loadMusicalInstrument(boardId);
                    break;
                case 4:
                    presenter.loadMusician(boardId);
                default:
                    break;
            }
        }
    }

}
