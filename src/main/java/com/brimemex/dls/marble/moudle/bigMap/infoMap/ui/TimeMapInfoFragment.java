/*
 * Shows an entry in a big-map info panel: cover image, name, disambiguation, location with year,
 * summary, and a row of entrance chips that open related screens. A factory stores entryId
 * together with either a time-map node or a recommend node. loadData extracts that node's title,
 * address and year text into fields, and initViews binds the views and then calls loadIntro.
 * loadIntro fetches the entry intro and shows and hides the host's loading indicator through the
 * callback; showIntro merges the intro with the node fields and rebuilds the chips. Click
 * listeners read entryId and entryName at click time, so they use the values showIntro last set.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import app.binding.BigmapInfoEntryBinding;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.TextFormatUtils;
import com.brimemex.dls.marble.ahcommon.util.time.AHDate;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.moudle.article.ui.RelatedArticleActivity;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.TimeMapNode;
import com.brimemex.dls.marble.moudle.book.ui.RelatedBookActivity;
import com.brimemex.dls.marble.moudle.entry.model.Entrance;
import com.brimemex.dls.marble.moudle.entry.model.EntryIntroModel;
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;
import com.brimemex.dls.marble.moudle.entry.model.bean.TypePath;
import com.brimemex.dls.marble.moudle.lansaZa.ui.LansaZaActivity;
import com.brimemex.dls.marble.moudle.media.MAIN.ui.MediaActivity;
import com.brimemex.dls.marble.moudle.media.MediaType;
import com.brimemex.dls.marble.moudle.preMap.single.ui.main.SingleTimeMapActivity;
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity;
import com.brimemex.dls.marble.moudle.webview.model.H5Builder;
import com.brimemex.dls.marble.moudle.work.MAIN.ui.WorkActivity;
import com.brimemex.dls.marble.moudle.work.WorkType;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;
import org.jetbrains.annotations.NotNull;
import image3.ImageLoader;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class TimeMapInfoFragment extends BaseInfoFragment<BigmapInfoEntryBinding> {
    /**
     * Starts as the argument id; showIntro replaces it with the intro's id, which the entrance
     * clicks then use.
     */
    public String entryId;
    /**
     * Title of the map node, shown as the subtitle when it is not empty.
     */
    public String nodeTitle;
    public String address;
    /**
     * Year text from the node, appended to the address on the location line.
     */
    public String yearText;
    public String entryName;
    public RoundImageView cover;
    public TextView titleView;
    public TextView locationView;
    public TextView typeLabel;
    public LinearLayout typeContainer;
    public LinkTextView summaryView;
    public ScrollView scrollView;
    /**
     * Scroll row holding the entrance chips; the panel offset listener shifts it through its
     * margins.
     */
    public HorizontalScrollView horizontalScrollView;
    public LinearLayout entranceContainer;
    public ViewGroup locationContainer;
    public TextView subtitleView;
    public TextView disambiguationView;

    /**
     * recommendNode must be non-null. Its item id becomes entryId, and the node itself is stored
     * as a Serializable for loadData.
     */
    public static TimeMapInfoFragment newRecommendInstance(TimeMapRecommendNode recommendNode) {
        Bundle args = new Bundle();
        args.putString("entryId", recommendNode.getItemId());
        args.putSerializable("timeMapRecommendNode", recommendNode);
        TimeMapInfoFragment fragment = new TimeMapInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static TimeMapInfoFragment newTimeMapInstance(String entryId, TimeMapNode timeMapNode) {
        Bundle args = new Bundle();
        args.putString("entryId", entryId);
        args.putSerializable("timeMapNode", timeMapNode);
        TimeMapInfoFragment fragment = new TimeMapInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void bindTimeMapNode(TimeMapNode node) {
        if (node == null) {
            return;
        }
        nodeTitle = node.getNodeTitle();
        // Each lookup has its own try, so a failure reading the location still lets the year be
        // computed; a failed lookup leaves its field unchanged.
        try {
            address = node.getLocation().getDesc();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A single year gives, for example, 1850年, or 1850年(node) when the date has a node
            // part. When there is no single year, the period's own time description is used.
            AHDate singleYear = AHDatePeriod.with(node.getTime()).formatSingleYear();
            if (singleYear == null) {
                yearText = node.getTime().getTimeDesc();
            } else {
                if (TextUtils.isEmpty(singleYear.getNode())) {
                    yearText = singleYear.getYear() + "年";
                } else {
                    yearText = singleYear.getYear() + "年(" + singleYear.getNode() + ")";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindRecommendNode(TimeMapRecommendNode node) {
        if (node == null) {
            return;
        }
        nodeTitle = node.getTitle();
        address = node.getAddress();
        // An empty year gives empty text rather than a bare year suffix.
        yearText = TextUtils.isEmpty(node.getYear()) ? "" : node.getYear() + ResUtils.getString(R.string.year);
    }

    public final void loadIntro() {
        // showLoadingBeforeRequest runs on subscription, so every call, including the one from
        // reloadData, shows the host indicator before the request.
        new EntryIntroModel().getIntro(entryId).compose(RxViewUtils.bindUntilDestroy(this)).doOnSubscribe(this::showLoadingBeforeRequest).subscribe(new BaseObserver<EntryIntro>() {
            @Override
            public void onNext(@NotNull EntryIntro intro) {
                // The host indicator is hidden before showIntro builds the views.
                if (hasCallback()) {
                    callback.hideLoading();
                }
                showIntro(intro);
                showContent();
            }

            @Override
            public void onError(NetworkException e) {
                // These response codes are shown as an empty page instead of an error
                if (e.getResponseCode() == 609
                        || e.getResponseCode() == 700
                        || e.getResponseCode() == 742) {
                    // Both branches hide the host indicator; they differ only in the page state
                    // shown.
                    if (hasCallback()) {
                        callback.hideLoading();
                    }
                    showEmpty();
                } else {
                    if (hasCallback()) {
                        callback.hideLoading();
                    }
                    showError();
                }
            }
        });
    }

    public void showIntro(EntryIntro intro) {
        // The intro's id and name overwrite the fields, so later clicks open screens for the entry
        // that actually loaded.
        entryId = intro.getId();
        entryName = intro.getName();

        disambiguationView.setText(intro.getDisambiguation());

        if (!TextUtils.isEmpty(nodeTitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(nodeTitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        // Only time-map entries show the node location. For example, address Paris and year 1850年
        // give "Paris 1850年"; a year without an address hides the line.
        if (intro.getEntrances() != null && intro.getEntrances().contains(Entrance.TIMEMAP)) {
            String confirmAddress = null;
            if (!TextUtils.isEmpty(address)) {
                confirmAddress = address;
                if (!TextUtils.isEmpty(yearText)) {
                    confirmAddress += " " + yearText;
                }
            }
            if (!TextUtils.isEmpty(confirmAddress)) {
                locationContainer.setVisibility(View.VISIBLE);
                locationView.setText(confirmAddress);
            } else {
                locationContainer.setVisibility(View.GONE);
            }
        } else {
            // Other entries hide the node subtitle and show the no-spatial-info text with a
            // tappable edit link instead.
            subtitleView.setVisibility(View.GONE);
            locationContainer.setVisibility(View.VISIBLE);
            locationView.setText(TextFormatUtils.appendEditLink(ResUtils.getString(R.string.noSpatioInfo)));
            locationView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // errorText hands the entry name and id to the loader for use when the cover cannot load.
        ImageLoader.newRequest(getContext())
                .url(intro.getImageUrl())
                .into(cover)
                .errorText(intro.getName(), intro.getId())
                .enableFade()
                .load();
        titleView.setText(intro.getName());
        summaryView.setLinkText(StringUtils.toLinkText(intro.getSummary()));

        // A null list is replaced so DETAIL can be inserted at the front; this changes the intro
        // object itself.
        if (intro.getEntrances() == null) {
            intro.setEntrances(new ArrayList<>());
        }
        intro.getEntrances().add(0, Entrance.DETAIL);

        if (intro.getEntrances().contains(Entrance.TIMEMAP)) {
            typeContainer.setVisibility(View.VISIBLE);
            // Label choice: with no type paths, the generic time-map label is used. Otherwise the
            // first path whose name contains either marker decides, and on each path the person
            // marker is checked before the event marker.
            if (CollectionUtils.isCollectionEmpty(intro.getTypePaths())) {
                typeLabel.setText(ResUtils.getString(R.string.timeMap));
            } else {
                boolean isMatch = false;
                for (TypePath typePath :
                        intro.getTypePaths()) {
                    if (typePath.getName().contains("人物")) {
                        typeLabel.setText(ResUtils.getString(R.string.personTimemap));
                        isMatch = true;
                        break;
                    } else if (typePath.getName().contains("事件")) {
                        typeLabel.setText(ResUtils.getString(R.string.eventTimemap));
                        isMatch = true;
                        break;
                    }
                }
                if (!isMatch) {
                    typeLabel.setText(ResUtils.getString(R.string.timeMap));
                }
            }

        } else {
            typeContainer.setVisibility(View.GONE);
        }

        // Cleared first, so a reload does not append a second set of chips.
        entranceContainer.removeAllViews();
        for (Entrance entrance :
                intro.getEntrances()) {
            // TIMEMAP has its own button in typeContainer; TIMELINE and DETAIL get no chip.
            if (entrance == Entrance.TIMEMAP || entrance == Entrance.TIMELINE || entrance == Entrance.DETAIL) {
                continue;
            }

            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            int paddingH = DisplayUtils.dpToPx(12f);
            layout.setPadding(paddingH, 0, paddingH, 0);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(0xe6ffffff);
            // A 19dp radius is half the 38dp ITEM_HEIGHT, so the chip has fully rounded ends; the
            // fill is white with alpha 0xe6.
            gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(19f));
            layout.setBackground(gradientDrawable);

            ImageView icon = new ImageView(getContext());
            ViewUtils.setViewSize(icon, ICON_SIZE, ICON_SIZE);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            icon.setImageResource(entrance.getMapIconRes());
            layout.addView(icon);

            TextView label = new TextView(getContext());
            label.setTextColor(ResUtils.getColor(R.color.text_3));
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            label.setText(entrance.getName());
            ViewUtils.setViewSize(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ViewUtils.setViewMargins(layout, ITEM_GAP, 0, 0, 0);
            layout.addView(label);
            layout.setOnClickListener(new EntranceClickListener(entrance));
            // addView with new LayoutParams replaces the layout's params, so the ITEM_MARGIN left
            // margin is set after it, on the params the container actually uses.
            entranceContainer.addView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ITEM_HEIGHT));
            ViewUtils.setViewMargins(layout, ITEM_MARGIN, 0, 0, 0);
        }
    }

    /**
     * Converted to pixels once, when the class is first loaded.
     */
    public final static int ITEM_HEIGHT = DisplayUtils.dpToPx(38f);
    public final static int ITEM_MARGIN = DisplayUtils.dpToPx(10f);
    public final static int ICON_SIZE = DisplayUtils.dpToPx(23f);
    public final static int ITEM_GAP = DisplayUtils.dpToPx(1f);

    /**
     * Inflated in the panel's container, so that it keeps its layout's height and the panel opens
     * only as high as the node's panel is, leaving the map and its top bar above it.
     */
    @NonNull
    @Override
    public BigmapInfoEntryBinding createBind(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Also stores the binding in bind, which initViews reads.
        return bind = BigmapInfoEntryBinding.inflate(inflater, container, false);
    }

    @Override
    public SimpleSlidingPanel.PanelCallback createPanelCallback() {
        return new SimpleSlidingPanel.PanelCallback() {
            @Override
            public void scrollToTop() {
                // There is no empty-state check here: scrollView is scrolled and measured whether
                // or not a summary loaded.
                scrollView.scrollTo(0, 0);
            }

            @Override
            public float getScrollOffset() {
                return scrollView.getScrollY();
            }
        };
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        cover = bind.imgEntryIcon;
        titleView = bind.tvEntryName;
        locationView = bind.tvEntryLoc;
        typeLabel = bind.tvViewTimeMap;
        typeContainer = bind.layoutViewTimeMap;
        summaryView = bind.tvEntryDesc;
        scrollView = bind.scrollviewEntryDesc;
        horizontalScrollView = bind.scrollviewEntrances;
        entranceContainer = bind.containerEntrances;
        locationContainer = bind.layoutLoc;
        subtitleView = bind.tvEntryLocTitle;
        disambiguationView = bind.tvDisambiguation;

        // The time-map button reuses the click listener with TIMEMAP, so it opens the single
        // time-map screen for the current entry.
        typeContainer.setOnClickListener(new EntranceClickListener(Entrance.TIMEMAP));

        loadIntro();
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            entryId = getArguments().getString("entryId");
        }
        TimeMapNode timeMapNode = (TimeMapNode) getArguments().getSerializable("timeMapNode");
        TimeMapRecommendNode recommendNode = (TimeMapRecommendNode) getArguments().getSerializable("timeMapRecommendNode");
        // A time-map node takes precedence; the recommend node is used only when no time-map node
        // was stored.
        if (timeMapNode != null) {
            bindTimeMapNode(timeMapNode);
        } else {
            if (recommendNode != null) {
                bindRecommendNode(recommendNode);
            }
        }
    }

    @Override
    public void reloadData() {
        // Re-runs the intro request; showIntro clears the old chips, so repeated reloads do not
        // stack them.
        loadIntro();
    }

    /**
     * anchorOffset must be below 1, because 1 - anchorOffset divides the slide distance.
     */
    public SimpleSlidingPanel.PanelStateListener createPanelOffsetListener(float anchorOffset) {
        return new SimpleSlidingPanel.PanelStateListener() {
            @Override
            public void onPanelSlide(float slideOffset, int panelState) {
                // Move the entrance bar out of view as the panel slides away from its anchor
                float offset = Math.abs((slideOffset - anchorOffset) / (1 - anchorOffset));
                // Worked example: with anchor 0.4 and slide 0.7, offset is 0.5. With a 120px bar
                // and 8dp = 24px, offsetPx is -72 and the top margin stays 0. At slide 1.0,
                // offsetPx is -144, which is past -120, so the top margin becomes 24.
                int tabHeight = horizontalScrollView.getHeight();
                int offsetPx = -(int) (offset * (tabHeight + DisplayUtils.dpToPx(8) * 1f));
                int paddingTop = offsetPx < -tabHeight ? Math.abs(offsetPx) - Math.abs(tabHeight) : 0;
                ViewUtils.setViewMargins(horizontalScrollView, 0, paddingTop, 0, offsetPx);
            }

            @Override
            public void onPanelStateChanged(int panelState) {

            }
        };
    }

    /**
     * Has the shape of RxJava's Consumer<Disposable>, hence the throws clause; it only asks the
     * host to show its indicator.
     */
    public final void showLoadingBeforeRequest(Disposable subscription) throws Exception {
        if (hasCallback()) {
            callback.showLoadingIndicator();
        }
    }

    /**
     * Non-static inner class, so onClick reads the fragment's current entryId, entryName and
     * context.
     */
    public class EntranceClickListener implements View.OnClickListener {

        public final Entrance entrance;

        public EntranceClickListener(Entrance entrance) {
            this.entrance = entrance;
        }

        @Override
        public void onClick(View v) {
            // Any entrance without a case here does nothing on click.
            switch (entrance) {
                case TIMEMAP:
                    SingleTimeMapActivity.actionStart(mContext, entryId, entryName);
                    break;
                case RELATION_NET:
                    StarDrareTecActivity.actionStart(mContext, entryId);
                    break;
                case INDUSTRY_CHART:
                    LansaZaActivity.actionStart(mContext, entryId, entryName);
                    break;
                case TIMELINE:
                    H5Builder.from(getActivity()).id(3,
                            entryId).start();
                    break;
                case WORK:
                    WorkActivity.actionStart(mContext, entryId, entryName, WorkType.PAINTING);
                    break;
                case BOOK:
                    RelatedBookActivity.actionStart(mContext, entryId, entryName);
                    break;
                case ARTICLE:
                    RelatedArticleActivity.actionStart(mContext, entryId, entryName);
                    break;
                case MEDIA:
                    MediaActivity.actionStart(mContext, entryId, entryName, MediaType.IMAGE);
                    break;
                case DETAIL:
                    H5Builder.from(getActivity()).id(1,
                            entryId)
                            .mainTitle(entryName)
                            .start();
                    break;
            }
        }
    }
}
