/*
 * Builds one swipeable page per TimeMap entry for a ViewPager: a header with title, place and
 * period, a column of tappable pictures, the description, and a panel of related entries with
 * "TIME" and "LOCATION" tabs. Pages are inflated in instantiateItem and remembered in views by
 * position, so that asynchronous work can find them later. Each page asks loadRecommend for both
 * recommendation types; results are stored in recommendCache by position and type, then drawn by
 * bindRecommend. The panel fades in only after both types are cached. Callers can use
 * whenViewReady to get a page's view, either at once or as soon as it is built.
 */
package app.timemap.single;

import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;
import app.util.StringUtils;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Layout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import com.brimemex.dls.marble.moudle.browseImage.bean.BrowseImageInfo;
import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;
import com.brimemex.dls.marble.moudle.preMap.single.bean.RecommendedNode;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeLocationRecomRequest;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;
import com.brimemex.dls.marble.moudle.preMap.single.ui.main.SingleTimeMapActivity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Function;

import app.netrx.DataUnwrapTransformer;
import app.netrx.SchedulersTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.BaseObserver;

import request.RequestTransformer;

import app.api2.MarbleApiService;

import app.browseimage.BrowseImageBuilder;

import image3.ImageLoader;

import androidx.viewpager.widget.PagerAdapter;

import time.TimeFormatter;

/**
 * The caller should not replace timeMaps after construction, since recommendCache is sized from
 * the list given to the constructor and is indexed by the same positions.
 */
public class TimeMapPagerAdapter extends PagerAdapter {

    /**
     * Source data; a null list gives an adapter with zero pages.
     */
    public List<TimeMap> timeMaps = null;
    /**
     * Live page views by position; destroyItem stores null instead of removing the key, so a
     * lookup returns null either way for a page that is not on screen.
     */
    public HashMap<Integer, View> views = new HashMap<>();
    /**
     * Position whose view listener is waiting for; -1 when nothing is pending.
     */
    public int selectedPosition = -1;
    public ViewReadyListener listener = null;
    /**
     * One map per position, keyed by "TIME" or "LOCATION". A missing key means that type has not
     * loaded yet, and an empty list means it loaded with no results.
     */
    public List<HashMap<String, List<RecommendedNode>>> recommendCache;

    /**
     * Adds one empty map per entry, so recommendCache.get(position) lines up with
     * timeMaps.get(position).
     */
    public TimeMapPagerAdapter(List<TimeMap> timeMaps) {
        this.timeMaps = timeMaps;
        if (timeMaps != null) {
            recommendCache = new ArrayList<>();
            for (TimeMap timeMap : timeMaps) {
                recommendCache.add(new HashMap<String, List<RecommendedNode>>());
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
        // Marks the slot empty, so loadRecommend and whenViewReady stop drawing into or handing
        // out a detached view.
        views.put(position, null);
    }

    @Override
    public int getCount() {
        if (timeMaps == null) {
            return 0;
        }
        return timeMaps.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        TimeMap timeMap = timeMaps.get(position);
        // Inflated with no parent; container.addView below attaches it.
        View contentView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_singletimemap_individual, null);

        TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);
        LinearLayout llPositionAndTime = (LinearLayout) contentView.findViewById(R.id.ll_position_and_time);
        TextView tvPositionAndTime = (TextView) contentView.findViewById(R.id.tv_position_and_time);
        LinkTextView tvDesc = (LinkTextView) contentView.findViewById(R.id.tv_desc);
        LinearLayout llPictureArea = (LinearLayout) contentView.findViewById(R.id.ll_picture_area);

        String location_name = timeMap.getNode().getLocation().getDesc();
        AccuracyTime accuracyTime = timeMap.getNode().getTime();
        String timePeriodMess = "";
        // A missing time leaves the period empty, so the title check below compares against a
        // single space plus the location.
        if (accuracyTime != null) {
            timePeriodMess = AHDatePeriod.with(accuracyTime).formatYearPeriod(true, false);
        }

        String name = timeMap.getNode().getTitle();

        // If the title is exactly the period, one space, and the location (for example period "P",
        // location "L", title "P L"), the header already says both, so the separate place/time row
        // is hidden. Any other title is normalized and the row shows location then period, split
        // by two spaces.
        if(name.equals(timePeriodMess + " " + location_name)){
            tvName.setText(name);
            llPositionAndTime.setVisibility(View.GONE);

        }else{
            tvName.setText(StringUtils.normalize(name));
            llPositionAndTime.setVisibility(View.VISIBLE);
            tvPositionAndTime.setText(location_name + "  " + timePeriodMess);
            // setBreakStrategy exists only from API 23 (M); older devices keep their default line
            // breaking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvPositionAndTime.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
            }
        }

        tvDesc.setLinkText(timeMap.getNode().getDesc());

        // 图片部分
        List<TimeMap.ImageUrl> imageUrls = timeMap.getImages();
        if (CollectionUtils.isCollectionEmpty(imageUrls)) {
            llPictureArea.setVisibility(View.GONE);
        } else {
            llPictureArea.setVisibility(View.VISIBLE);
            // This one list is shared by every picture's click listener. It is complete by the
            // time any tap can happen, so the viewer always gets all images and opens at the
            // tapped index.
            final List<BrowseImageInfo> browseImageInfos = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                // Copied into a final local so the anonymous listener captures this iteration's
                // index.
                final int position1 = i;
                TimeMap.ImageUrl imageUrl = imageUrls.get(i);
                View pictureView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_brief_picture, llPictureArea, false);

                // Full short-side width minus 24dp margin on each side. Height keeps the image's
                // aspect ratio. For example, an 800x600 image at width 1000px gives 600/800*1000 =
                // 750px.
                int width = ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(24.0F) * 2;
                int height = (int) ((float) imageUrl.getHeight() / imageUrl.getWidth() * width);
                // A zero height in the data, or 0/0 when both sides are zero (NaN casts to 0),
                // falls back to 229dp. A zero width with a nonzero height gives Infinity, which
                // casts to Integer.MAX_VALUE and is cut down by the cap below.
                if (height == 0) {
                    height = ResUtils.roundDpToPx(229.0F);
                }
                // Caps the picture at the long side minus 60dp, so a very tall image never exceeds
                // the screen.
                height = Math.min(height, ResUtils.getScreenLongSide() - ResUtils.roundDpToPx(60.0F));

                RoundImageView ivPicture = (RoundImageView) pictureView.findViewById(R.id.img_brief_picture);
                TextView tvTitle = (TextView) pictureView.findViewById(R.id.txt_brief_picture_title);
                TextView tvDescriptionText = (TextView) pictureView.findViewById(R.id.txt_brief_picture_desc);

                ivPicture.getLayoutParams().height = height;
                ivPicture.getLayoutParams().width = width;
                ImageLoader.newRequest(container.getContext())
                        .url(imageUrl.getOriginalUrl())
                        .placeholder(new ColorDrawable(0xFFE6E6E6))
                        .into(ivPicture)
                        .load();

                String title = imageUrl.getTitle();
                String descriptionText = imageUrl.getDesc();
                if (title != null) {
                    tvTitle.setText(title);
                }
                if (descriptionText != null && descriptionText.length() != 0) {
                    tvDescriptionText.setVisibility(View.VISIBLE);
                    tvDescriptionText.setText(descriptionText);
                } else {
                    tvDescriptionText.setVisibility(View.GONE);
                }

                BrowseImageInfo browseImageInfo = new BrowseImageInfo();
                browseImageInfo.setLDUrl(imageUrl.getOriginalUrl());
                browseImageInfo.setTitle(imageUrl.getTitle());
                browseImageInfo.setDesc(imageUrl.getDesc());
                browseImageInfos.add(browseImageInfo);

                pictureView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Assumes the pager's context is an Activity; otherwise this cast throws
                        // when the picture is tapped.
                        BrowseImageBuilder.fromActivity((Activity) container.getContext())
                                .setInfos(browseImageInfos)
                                .setFirstPosition(position1)
                                .show();
                    }
                });

                llPictureArea.addView(pictureView);
            }
        }

        container.addView(contentView);
        // Registered before loadRecommend runs, so cached results can be drawn into this view
        // right away.
        views.put(position, contentView);
        if (listener != null) {
            // The listener fires only for the position recorded by whenViewReady.
            if (selectedPosition == position) {
                listener.onViewReady(contentView);
            }
        }

        // 相似编年史
        loadRecommend(position, "TIME");
        // Both types are requested; the panel stays hidden until both have landed in the cache.
        loadRecommend(position, "LOCATION");

        return contentView;
    }

    // 加载特定位置的编年史的推荐项
    public final void loadRecommend(final int position, final String type) {
        HashMap<String, List<RecommendedNode>> cache = recommendCache.get(position);
        if (cache == null) {
            return;
        }
        List<RecommendedNode> nodeList = cache.get(type);

        // A miss is null only; an empty cached list means "no results" and goes straight to
        // drawing.
        if (nodeList == null) {
            View timemapView = views.get(position);
            if (timemapView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) timemapView.findViewById(R.id.constraintlayout_timelocation_recom);
                // Reset to fully transparent, so the 300ms fade in bindRecommend starts from zero.
                // GONE keeps the half-loaded panel out of the layout.
                constraintLayout.setAlpha(0f);
                constraintLayout.setVisibility(View.GONE);
            }

            TimeLocationRecomRequest body = new TimeLocationRecomRequest();
            body.setPage(1);
            body.setPageSize(5);
            body.setLanguage("cn");
            body.setType(type);
            body.setId(timeMaps.get(position).getId());

            RetrofitManager.getInstance()
                    .getService(MarbleApiService.TimemapNodeApi.class)
                    .listSameTimemap(body)
                    .compose(ErrorResumeTransformer.getInstance())
                    .compose(DataUnwrapTransformer.getInstance())
                    .compose(RequestTransformer.getInstance())
                    .map(new Function<List<RecommendedNode>, List<RecommendedNode>>() {
                        @Override
                        public List<RecommendedNode> apply(List<RecommendedNode> recommendedNodes) throws Exception {
                            // Normalizes each node's title and location text in place before
                            // results reach the main thread or the cache.
                            for (RecommendedNode recommendedNode : recommendedNodes) {
                                String title = recommendedNode.getTimemapNode().getNode().getTitle();
                                title = StringUtils.normalize(title);
                                recommendedNode.getTimemapNode().getNode().setTitle(title);
                                String desc = recommendedNode.getTimemapNode().getNode().getLocation().getDesc();
                                desc = StringUtils.normalize(desc);
                                recommendedNode.getTimemapNode().getNode().getLocation().setDesc(desc);
                            }

                            return recommendedNodes;
                        }
                    })
                    .compose(SchedulersTransformer.getInstance())
                    .subscribe(new BaseObserver<List<RecommendedNode>>() {
                        @Override
                        public void onNext(List<RecommendedNode> recommendedNodes) {
                            // Stored as an empty list rather than left null, so this type counts
                            // as loaded and is not requested again.
                            if (CollectionUtils.isCollectionEmpty(recommendedNodes)) {
                                cache.put(type, new ArrayList<RecommendedNode>());
                            } else {
                                cache.put(type, recommendedNodes);
                            }

                            // The recursive call now finds the list. It draws only if the page is
                            // still in views; otherwise the cached data is used when the page is
                            // built again.
                            loadRecommend(position, type);
                        }
                    });
        } else {
            // 有数据,直接在UI上进行展示
            View view = views.get(position);
            if (view != null) {
                bindRecommend(view, position, type, nodeList);
            }
        }
    }

    /**
     * Appends nodes for one type to that type's list, rewires both tab buttons, then decides panel
     * visibility from the cache. It is called once per type, so visibility is settled on the
     * second call.
     */
    public final void bindRecommend(final View view, final int position, final String type, List<RecommendedNode> nodeList) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.constraintlayout_timelocation_recom);
        final TextView timeBtn = (TextView) view.findViewById(R.id.txt_timelocation_recom_time);
        final TextView locationBtn = (TextView) view.findViewById(R.id.txt_timelocation_recom_location);
        final View timeSelector = view.findViewById(R.id.view_selector_time);
        final View locationSelector = view.findViewById(R.id.view_selector_location);
        final LinearLayout timeList = (LinearLayout) view.findViewById(R.id.ll_timelocation_recom_list_time);
        final LinearLayout locationList = (LinearLayout) view.findViewById(R.id.ll_timelocation_recom_list_location);

        LinearLayout list = null;
        switch (type) {
            case "TIME":
                list = timeList;
                break;
            case "LOCATION":
                list = locationList;
                break;
        }
        // An empty result gets a 200dp centered placeholder message instead of rows.
        if (nodeList.size() == 0) {
            TextView tv = new TextView(view.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(200.0F));
            tv.setLayoutParams(layoutParams);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14.0F);
            tv.setTextColor(0xFF8F909A);
            tv.setText(R.string.timemap_recommend_none);
            list.addView(tv);
        } else {
            for (final RecommendedNode node : nodeList) {
                View nodeView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_timemap_recommend, list, false);
                TextView name = (TextView) nodeView.findViewById(R.id.txt_item_timemap_recommend_name);
                TextView desc = (TextView) nodeView.findViewById(R.id.txt_item_timemap_recommend_desc);
                TextView timeLocation = (TextView) nodeView.findViewById(R.id.txt_item_timemap_recommend_time_location);
                // The item name is fed into a format string resource; the description uses the
                // node title, and the third line shows the start time and location, separated by
                // four spaces.
                name.setText(String.format(ResUtils.getString(R.string.timemap_recommend_item_name), node.getName()));
                desc.setText(StringUtils.normalize(node.getTimemapNode().getNode().getTitle()));
                timeLocation.setText(TimeFormatter.format(node.getTimemapNode().getNode().getTime().getStartTime()) +
                        "    " + node.getTimemapNode().getNode().getLocation().getDesc());

                nodeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a recommendation opens another single time map screen for that
                        // node.
                        SingleTimeMapActivity.actionStart(nodeView.getContext(),
                                node.getTimemapNode().getItemId(),
                                node.getTimemapNode().getId(),
                                node.getName());
                    }
                });

                list.addView(nodeView);
            }
        }

        final LinearLayout finalTimeList = timeList;
        final LinearLayout finalLocationList = locationList;
        // The two tab handlers mirror each other: each shows its own list and underline, hides the
        // other's, and sets bold dark text for the active tab and normal grey text for the
        // inactive one.
        timeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalTimeList.setVisibility(View.VISIBLE);
                timeSelector.setVisibility(View.VISIBLE);
                finalLocationList.setVisibility(View.GONE);
                locationSelector.setVisibility(View.GONE);
                timeBtn.setTextColor(0xFF333333);
                timeBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                locationBtn.setTextColor(0xFF666666);
                locationBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        });
        locationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalTimeList.setVisibility(View.GONE);
                timeSelector.setVisibility(View.GONE);
                finalLocationList.setVisibility(View.VISIBLE);
                locationSelector.setVisibility(View.VISIBLE);
                timeBtn.setTextColor(0xFF666666);
                timeBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                locationBtn.setTextColor(0xFF333333);
                locationBtn.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        });

        // Both requirements must hold: per-type data and its container both exist, or the panel is
        // hidden.
        HashMap<String, List<RecommendedNode>> data = recommendCache.get(position);
        if (data == null) {
            constraintLayout.setVisibility(View.GONE);
            return;
        }

        // Show the panel only once both lists have loaded, preferring the time tab
        List<RecommendedNode> timeNodeList;
        List<RecommendedNode> locationNodeList;
        // While only one type is cached nothing changes here, and the panel stays as loadRecommend
        // left it. Once both are cached, the time tab wins if it has items, otherwise the location
        // tab; if both lists are empty the panel stays hidden.
        if ((timeNodeList = data.get("TIME")) != null && (locationNodeList = data.get("LOCATION")) != null) {
            if (timeNodeList.size() > 0) {
                constraintLayout.setVisibility(View.VISIBLE);
                constraintLayout.animate().alpha(1f).setDuration(300).start();
                // performClick runs the handler above, so tab selection and styling come from one
                // place.
                timeBtn.performClick();
            } else if (locationNodeList.size() > 0) {
                constraintLayout.setVisibility(View.VISIBLE);
                constraintLayout.animate().alpha(1f).setDuration(300).start();
                locationBtn.performClick();
            } else {
                constraintLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is enough.
        return view == object;
    }

    /**
     * Runs the listener right away if the page exists. Otherwise it records the position and
     * listener for instantiateItem to fire later. A later call replaces any earlier pending
     * request.
     */
    public void whenViewReady(int position, ViewReadyListener listener) {
        if (views.get(position) == null) {
            selectedPosition = position;
            this.listener = listener;
        } else {
            // Clears the pending request, so a later instantiateItem for the same position does
            // not call the listener a second time.
            selectedPosition = -1;
            this.listener = null;
            listener.onViewReady(views.get(position));
        }
    }

    /**
     * Callback receiving a page's root view once it is attached to the pager.
     */
    public interface ViewReadyListener {
        void onViewReady(View view);
    }
}
