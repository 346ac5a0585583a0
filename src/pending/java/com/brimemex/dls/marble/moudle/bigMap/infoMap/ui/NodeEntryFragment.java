/*
 * Shows one entry's introduction in a map info panel, with buttons that open related screens for
 * that entry. The arguments carry the entry id and either a time-map node or a history node, and
 * initData turns whichever is present into a node title, a location text and a year text. initView
 * wires the time-map button and calls loadEntry, which requests the intro and on success fills the
 * texts and icon, picks the location line and time-map label, and builds one rounded chip per
 * remaining entrance. EntranceClickListener chooses the target screen by the entrance's ordinal.
 */
package com.brimemex.dls.marble.moudle.bigMap.infoMap.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.RoundImageView;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.article.ui.RelatedArticleActivity;
import com.brimemex.dls.marble.moudle.bigMap.pub.bean.sug.TimeMapNode;
import com.brimemex.dls.marble.moudle.book.ui.RelatedBookActivity;
import com.brimemex.dls.marble.moudle.entry.model.bean.EntryIntro;
import com.brimemex.dls.marble.moudle.entry.model.bean.TypePath;
import com.brimemex.dls.marble.moudle.lansaZa.ui.LansaZaActivity;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;
import com.brimemex.dls.marble.moudle.media.MAIN.ui.MediaActivity;
import com.brimemex.dls.marble.moudle.preMap.single.ui.main.SingleTimeMapActivity;
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity;
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity;
import com.brimemex.dls.marble.moudle.work.MAIN.ui.WorkActivity;

import image3.ImageLoader;
import image3.ImageRequestBuilder;
import app.lib.core.shared.common.rx.ApiError;
import app.lib.core.shared.common.rx.ResultCallback;
import app.util.ResUtils;
import app.lib.core.shared.common.util.HtmlUtil;
import app.lib.core.shared.common.util.time.TimeFormatUtils;
import app.lib.core.shared.common.util.time.TimeInfo;
import app.lib.core.shared.module.bigmap.data.recommend.bean.HistoryNode;
import app.lib.core.shared.module.bigmap.ui.base.MapEventDispatcher;
import app.lib.core.shared.module.entry.model.EntranceItem;
import app.lib.core.shared.module.entry.model.EntryModel;
import com.brimemex.dls.marble.moudle.media.MediaType;
import app.lib.core.shared.module.web.url.H5UrlBuilder;
import com.brimemex.dls.marble.moudle.work.WorkType;
import app.netrx.RxViewUtils;
import app.util.CollectionUtils;
import app.util.ViewUtils;

import java.util.ArrayList;

public class NodeEntryFragment extends MapEventDispatcher {
    @BindView(R.id.img_entryIcon)
    public RoundImageView img_entryIcon;
    @BindView(R.id.tv_entryName)
    public TextView tv_entryName;

    @BindView(R.id.tv_entryLoc)
    public TextView tv_entryLoc;
    @BindView(R.id.tv_disambiguation)
    public TextView tv_disambiguation;
    @BindView(R.id.tv_entryLocTitle)
    public TextView tv_entryLocTitle;
    @BindView(R.id.layout_loc)
    public ViewGroup layout_loc;

    @BindView(R.id.tv_entryDesc)
    public LinkTextView tv_entryDesc;
    @BindView(R.id.scrollview_entryDesc)
    public ScrollView scrollview_entryDesc;
    @BindView(R.id.layout_viewTimeMap)
    public LinearLayout layout_viewTimeMap;
    @BindView(R.id.tv_viewTimeMap)
    public TextView tv_viewTimeMap;
    @BindView(R.id.entrancesContainer)
    public LinearLayout entrancesContainer;
    @BindView(R.id.scrollview_entrances)
    public HorizontalScrollView scrollview_entrances;
    /**
     * Only one of timeMapNode and recommendNode is put in the arguments, depending on which
     * factory built the fragment.
     */
    public TimeMapNode timeMapNode;
    public HistoryNode recommendNode;
    /**
     * entryId starts from the arguments and is replaced by the id returned with the intro;
     * entryName stays null until the first successful load.
     */
    public String entryId;
    /**
     * These three are derived once in initData and stay null when the source node lacks them or
     * parsing fails.
     */
    public String locationDesc;
    public String yearText;
    public String nodeTitle;
    public String entryName;
    /**
     * These dp sizes are converted to pixels once, when the class is initialized; the 38 dp chip
     * height pairs with the 19 dp corner radius below to round the chip ends fully.
     */
    public static final int ENTRANCE_HEIGHT = ResUtils.roundDpToPx(38);
    public static final int ENTRANCE_SPACING = ResUtils.roundDpToPx(10);
    public static final int ICON_SIZE = ResUtils.roundDpToPx(23);
    public static final int ICON_MARGIN = ResUtils.roundDpToPx(1);

    /**
     * The history node is serialized into the arguments whole, and its item id becomes the entry
     * id.
     */
    public static NodeEntryFragment newInstance(HistoryNode recommendNode) {
        Bundle args = new Bundle();
        args.putString("entryId", recommendNode.getItemId());
        args.putSerializable("timeMapRecommendNode", recommendNode);
        NodeEntryFragment fragment = new NodeEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Here the entry id is passed separately and is not read from the node.
     */
    public static NodeEntryFragment newInstanceWithNode(String entryId, TimeMapNode node) {
        Bundle args = new Bundle();
        args.putString("entryId", entryId);
        args.putSerializable("timeMapNode", node);
        NodeEntryFragment fragment = new NodeEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Retrying reruns the whole load, which rebuilds the chips from scratch.
     */
    @Override
    public void onRetry() {
        loadEntry();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bigmap_info_entry;
    }

    @Override
    public SimpleSlidingPanel.ScrollCallback createPanelCallback() {
        return new PanelCallback(this);
    }

    /**
     * The first anonymous callback shows the loading host if one exists, and every outcome below
     * hides it again; the success path rewrites each view it touches, so repeated loads leave
     * nothing over from an earlier result.
     */
    public final void loadEntry() {
        new EntryModel()
                .getEntryIntro(entryId)
                .i(RxViewUtils.bindUntilDestroy(this))
                .n(new v2.a.u.c() {
                    @Override
                    public void d(Object o) {
                        if (hasLoadingHost()) loadingHost.showLoading();
                    }
                })
                .e(new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        EntryIntro entryIntro = (EntryIntro) o;
                        if (hasLoadingHost()) loadingHost.hideLoading();

                        // The returned id and name overwrite the fields, so later clicks and
                        // retries use the server's values rather than the argument id.
                        entryId = entryIntro.getId();
                        entryName = entryIntro.getName();

                        // 设置词条别名
                        tv_disambiguation.setText(entryIntro.getDisambiguation());

                        // This stays null unless there is a location text, so a year on its own is
                        // never shown.
                        String locString = null;// 要显示的时空位置字符串

                        // 先显示TimeMap节点名称
                        if (!TextUtils.isEmpty(nodeTitle)) {
                            tv_entryLocTitle.setVisibility(View.VISIBLE);
                            tv_entryLocTitle.setText(nodeTitle);
                        } else tv_entryLocTitle.setVisibility(View.GONE);

                        // 如果有TimeMap入口，地点非空则显示地点（有年份时附加年份），否则隐藏
                        // 如果没有TimeMap入口，显示暂无
                        if (entryIntro.getEntrances() != null
                                && entryIntro.getEntrances().contains(EntranceItem.TIMEMAP)) {
                            if (!TextUtils.isEmpty(locationDesc)) {
                                locString = locationDesc;
                                if (!TextUtils.isEmpty(yearText))
                                    locString = locString + " " + yearText;
                            }
                            if (!TextUtils.isEmpty(locString)) {
                                layout_loc.setVisibility(View.VISIBLE);
                                tv_entryLoc.setText(locString);
                            } else layout_loc.setVisibility(View.GONE);

                        } else {
                            // Without a time-map entrance the row always shows the linked
                            // no-location notice, and it hides the node title set above.
                            tv_entryLocTitle.setVisibility(View.GONE);
                            layout_loc.setVisibility(View.VISIBLE);
                            tv_entryLoc.setText(HtmlUtil.fromHtml(ResUtils.getString(R.string.noSpatioInfo)));
                            tv_entryLoc.setMovementMethod(LinkMovementMethod.getInstance());
                        }

                        // The icon request is center-cropped and also gets the entry name and id
                        // through errorText.
                        ImageRequestBuilder builder = ImageLoader.newRequest(getContext());
                        builder.url(entryIntro.getImageUrl());
                        builder.target = img_entryIcon;
                        builder.errorText(entryIntro.getName(), entryIntro.getId());
                        builder.centerCrop();
                        builder.load();
                        tv_entryName.setText(entryIntro.getName());
                        // Markup in the summary is cleaned before it is set as link text.
                        tv_entryDesc.setLinkText(HtmlUtil.cleanHtml(entryIntro.getSummary()));

                        // A null list is replaced so that DETAIL can be inserted; this changes the
                        // intro's own list.
                        if (entryIntro.getEntrances() == null) {
                            entryIntro.setEntrances(new ArrayList<>());
                        }

                        // DETAIL goes first in the list, but the chip loop skips it, so it never
                        // produces a chip here.
                        entryIntro.getEntrances().add(0, EntranceItem.DETAIL);

                        if (entryIntro.getEntrances().contains(EntranceItem.TIMEMAP)) {
                            layout_viewTimeMap.setVisibility(View.VISIBLE);
                            // 如果为多dataset综合的入口，则根据dataSet显示
                            if (!CollectionUtils.isCollectionEmpty(entryIntro.getTypePaths())) {
                                boolean findDataset = false;
                                for (TypePath typePath : entryIntro.getTypePaths()) {
                                    if (typePath.getName().contains("人物")) {
                                        findDataset = true;
                                        tv_viewTimeMap.setText(ResUtils.getString(R.string.personTimemap));
                                        break;
                                    }
                                    if (typePath.getName().contains("事件")) {
                                        findDataset = true;
                                        tv_viewTimeMap.setText(ResUtils.getString(R.string.eventTimemap));
                                        break;
                                    }
                                }
                                if (!findDataset)
                                    tv_viewTimeMap.setText(ResUtils.getString(R.string.timeMap));
                            } else tv_viewTimeMap.setText(ResUtils.getString(R.string.timeMap));
                        } else layout_viewTimeMap.setVisibility(View.GONE);

                        // The container is cleared first so that a retry or second load does not
                        // append a duplicate row of chips.
                        entrancesContainer.removeAllViews();
                        for (EntranceItem entrance : entryIntro.getEntrances()) {
                            // TIMEMAP has its own button, and TIMELINE and DETAIL get no chip, so
                            // only the remaining entrances become chips, in list order.
                            if (entrance == EntranceItem.TIMEMAP || entrance == EntranceItem.TIMELINE || entrance == EntranceItem.DETAIL)
                                continue;

                            LinearLayout entranceLayout = new LinearLayout(getContext());
                            entranceLayout.setOrientation(LinearLayout.HORIZONTAL);
                            entranceLayout.setGravity(Gravity.CENTER_VERTICAL);
                            entranceLayout.setPadding(ResUtils.roundDpToPx(12), 0, ResUtils.roundDpToPx(12), 0);
                            // The fill is white at alpha 0xe6, about 90% opaque, and the 19 dp
                            // radius is half the 38 dp chip height, which gives pill-shaped ends.
                            GradientDrawable gd = new GradientDrawable();
                            gd.setColor(0xe6ffffff);
                            gd.setCornerRadius(ResUtils.roundDpToPx(19));
                            entranceLayout.setBackground(gd);

                            ImageView entranceIcon = new ImageView(getContext());
                            ViewUtils.setViewSize(entranceIcon, ICON_SIZE, ICON_SIZE);
                            entranceIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            entranceIcon.setImageResource(entrance.iconRes);
                            entranceLayout.addView(entranceIcon);

                            TextView entranceName = new TextView(getContext());
                            entranceName.setTextColor(ResUtils.getColor(R.color.text_3));
                            entranceName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                            entranceName.setText(entrance.getLabel());
                            ViewUtils.setViewSize(entranceName, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            // The 1 dp margin separates the label from its 23 dp icon.
                            ViewUtils.setViewMargins(entranceName, ICON_MARGIN, 0, 0, 0);
                            entranceLayout.addView(entranceName);

                            entranceLayout.setOnClickListener(new EntranceClickListener(entrance));
                            // Each chip is wrap-content wide and ENTRANCE_HEIGHT tall, and every
                            // chip, the first included, gets a 10 dp leading margin.
                            entrancesContainer.addView(entranceLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, ENTRANCE_HEIGHT));
                            ViewUtils.setViewMargins(entranceLayout, ENTRANCE_SPACING, 0, 0, 0);
                        }

                        // Content is shown only after every view has been filled.
                        stateView.showContent();
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        if (hasLoadingHost()) loadingHost.hideLoading();
                        stateView.showError();
                    }

                    @Override
                    public boolean onServerError(ApiError error) {
                        if (hasLoadingHost()) loadingHost.hideLoading();
                        stateView.showFailure();
                        return true;
                    }
                });
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The listener is set before loading so the button works as soon as it becomes visible; it
        // reads entryId and entryName when clicked, so it picks up the values from the load.
        layout_viewTimeMap.setOnClickListener(new EntranceClickListener(EntranceItem.TIMEMAP));
        loadEntry();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are read without null checks, so the fragment must come from one of the
        // factories; the serializable key that is present decides the branch below, and
        // timeMapNode wins if both are set.
        this.entryId = getArguments().getString("entryId");
        this.timeMapNode = (TimeMapNode) getArguments().getSerializable("timeMapNode");
        this.recommendNode = (HistoryNode) getArguments().getSerializable("timeMapRecommendNode");

        // 根据node尝试获取TimeMap节点信息备用
        if (timeMapNode != null) {
            nodeTitle = timeMapNode.getNodeTitle();
            // Any exception here, such as one from a null location, is ignored and leaves
            // locationDesc null.
            try {
                locationDesc = timeMapNode.getLocation().getDesc();
            } catch (Exception ignored) {
            }
            try {
                // Example: a start time with year 221 and an empty note gives "221年", and with
                // note "spring" gives "221年(spring)"; with no start time the raw time description
                // is used, and a parse exception leaves yearText null.
                TimeInfo t = TimeFormatUtils.parse(timeMapNode.getTime()).getStartTime();
                if (t == null) {
                    yearText = timeMapNode.getTime().getTimeDesc();
                } else {
                    if (TextUtils.isEmpty(t.note))
                        yearText = t.year + "年";
                    else yearText = t.year + "年(" + t.note + ")";
                }
            } catch (Exception ignored) {
            }
        } else if (recommendNode != null) {
            if (recommendNode != null) {// 挪用字段，看起来有点别扭
                nodeTitle = recommendNode.getTitle();
                locationDesc = recommendNode.getAddress();
                // An empty year gives an empty yearText, which the load treats the same as null;
                // otherwise the year is followed by the year string resource.
                yearText = TextUtils.isEmpty(recommendNode.getYear()) ? "" : recommendNode.getYear() + ResUtils.getString(R.string.year);
            }
        }
    }

    /**
     * As an inner class, each click reads the fragment's current entryId, entryName and host
     * activity.
     */
    public class EntranceClickListener implements View.OnClickListener {

        public EntranceItem entrance;

        public EntranceClickListener(EntranceItem entrance) {
            this.entrance = entrance;
        }

        @Override
        public void onClick(View v) {
            // cases follow the declaration order of EntranceItem
            switch (entrance.ordinal()) {
                case 0:
                    SingleTimeMapActivity.actionStart(hostActivity, entryId, entryName);
                    break;
                case 1:
                    StarDrareTecActivity.actionStart(hostActivity, entryId);
                    break;
                case 2:
                    LansaZaActivity.actionStart(hostActivity, entryId, entryName);
                    break;
                case 3: {
                    // The two web cases build an H5Activity intent carrying the built url, the id,
                    // a type number and a title, and do nothing when the fragment has no activity;
                    // the other cases call the target screen's actionStart with hostActivity.
                    Context activity = getActivity();
                    Intent intent = new Intent();
                    String id = entryId;
                    String url = H5UrlBuilder.build(3, id);
                    intent.putExtra("mainTitle", ResUtils.getString(R.string.timeLine));
                    intent.putExtra("H5type", 3);
                    intent.putExtra("url", url);
                    intent.putExtra("id", id);
                    if (activity == null) {
                        break;
                    }
                    intent.setClass(activity, H5Activity.class);
                    activity.startActivity(intent);
                    break;
                }
                case 4:
                    WorkActivity.actionStart(hostActivity, entryId, entryName, WorkType.PAINTING);
                    break;
                case 5:
                    RelatedBookActivity.actionStart(hostActivity, entryId, entryName);
                    break;
                case 6:
                    RelatedArticleActivity.actionStart(hostActivity, entryId, entryName);
                    break;
                case 7:
                    MediaActivity.actionStart(hostActivity, entryId, entryName, MediaType.IMAGE);
                    break;
                case 8: {
                    Context activity = getActivity();
                    Intent intent = new Intent();
                    String id = entryId;
                    // This is the same shape as the earlier web case, but with type 1 and the
                    // entry name as the title instead of the timeline string.
                    String url = H5UrlBuilder.build(1, id);
                    intent.putExtra("H5type", 1);
                    intent.putExtra("url", url);
                    intent.putExtra("id", id);
                    intent.putExtra("mainTitle", entryName);
                    if (activity == null) {
                        break;
                    }
                    intent.setClass(activity, H5Activity.class);
                    activity.startActivity(intent);
                    break;
                }
                // Any ordinal outside 0 to 8 does nothing.
                default:
                    break;
            }
        }
    }
}
