/*
 * Shows one row per selected time map, numbered by where that map sits in the full list. Callers
 * hand in both lists, a click listener and the dash-line flag through setters. loadData pairs each
 * selected map with its 1-based index in allTimeMaps and sorts by it. initViews attaches the
 * adapter only when items already holds one entry per selected map, so the list appears only if
 * loadData filled items before initViews runs. Tapping a row reports the 0-based index back
 * through clickListener.
 */
package timemap.singlecluster;

import app.util.CollectionUtils;
import app.util.ResUtils;

import app.premap.contract.PreMapContracts;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.view.autofit.AutofitTextView;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.align.AlignedImageSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

/**
 * 同区域多时间地图聚合列表页
 */
public class TimeMapSingleClusterFragment extends BaseFragment {
    public boolean showDashLine = true;
    public RecyclerView recyclerView;
    public ArrayList<TimeMap> allTimeMaps = null;
    public ArrayList<TimeMap> selectedTimeMaps = null;
    public final ArrayList<SelectedTimeMap> items = new ArrayList<>();
    /**
     * 10 dp converted to pixels once, used as the top margin of the first row and as the dash
     * line's offset and end length.
     */
    public final int topMarginPx = ResUtils.roundDpToPx(10.0F);
    public PreMapContracts.IndexListener clickListener = null;
    /**
     * Lets the sliding panel scroll the list to the top and read its scroll offset; both use
     * recyclerView, which is only assigned in initViews.
     */
    public final SimpleSlidingPanel.ScrollCallback panelCallback = new SimpleSlidingPanel.ScrollCallback() {
        @Override
        public void scrollToTop() {
            recyclerView.smoothScrollToPosition(0);
        }

        @Override
        public float getScrollOffset() {
            return recyclerView.computeVerticalScrollOffset();
        }
    };

    public SimpleSlidingPanel.ScrollCallback getPanelCallback() {
        return panelCallback;
    }

    public void setAllTimeMaps(ArrayList<TimeMap> allTimeMaps) {
        this.allTimeMaps = allTimeMaps;
    }

    public void setSelectedTimeMaps(ArrayList<TimeMap> selectedTimeMaps) {
        this.selectedTimeMaps = selectedTimeMaps;
    }

    public void setClickListener(PreMapContracts.IndexListener listener) {
        this.clickListener = listener;
    }

    public void setShowDashLine(boolean showDashLine) {
        this.showDashLine = showDashLine;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timemap_singlecluster;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_timemap_singlecluster);
        // If any selected map had no match in allTimeMaps, the sizes differ and no adapter is set,
        // so the list stays empty.
        if (null != allTimeMaps && null != selectedTimeMaps && items.size() == selectedTimeMaps.size()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new PreloadingRecyclerAdapter<SelectedTimeMap>(R.layout.item_timemap_single_nodelist, items) {
                @Override
                public void viewBindData(RecyclerViewHolder holder, final SelectedTimeMap item, int pos) {
                    // The margin is reset to 0 for other rows because recycled holders would
                    // otherwise keep a first row's margin.
                    if (0 == pos) {
                        ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = topMarginPx;
                    } else {
                        ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = 0;
                    }

                    // The dash line fills the row height except that it starts below the margin on
                    // the first row and is only topMarginPx tall on the last; with a single item,
                    // pos 0 gets both.
                    final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.getView(R.id.dashLine).getLayoutParams();
                    params.topMargin = 0;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    if (0 == pos) {
                        params.topMargin = topMarginPx;
                    }
                    if (pos == getItemCount() - 1) {
                        params.height = topMarginPx;
                    }

                    AutofitTextView indexTv = (AutofitTextView) holder.getView(R.id.tv_index);
                    // Zero-padded to two digits, so position 3 shows "03" and 123 shows "123".
                    indexTv.setText(String.format(Locale.getDefault(), "%02d", item.getPosition()));
                    holder.setText(R.id.tv_name, item.getTimeMap().getNode().getTitle());

                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append("icon ");
                    // The span covers indices 0 to 3, the word "icon", which is drawn as the
                    // marker image; the space at index 4 separates it from the location text.
                    spannableStringBuilder.setSpan(new AlignedImageSpan(indexTv.getContext(), R.drawable.position_marker)
                            , 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(item.getTimeMap().getNode().getLocation().getDesc());
                    // Three spaces separate the location from the period text and are appended
                    // even when there is no time.
                    spannableStringBuilder.append("   ");

                    if (showDashLine) {
                        holder.setVisibility(R.id.dashLine, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.dashLine, View.INVISIBLE);
                    }

                    AccuracyTime accuracyTime = item.getTimeMap().getNode().getTime();
                    if (null != accuracyTime) {
                        spannableStringBuilder.append(AHDatePeriod.with(accuracyTime).formatYearPeriod(true, false));
                    }

                    holder.setText(R.id.tv_desc, spannableStringBuilder);

                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != clickListener) {
                                // Positions are 1-based, so 1 is subtracted to report the index
                                // within allTimeMaps.
                                clickListener.onIndexChanged(item.getPosition() - 1);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        if (!CollectionUtils.isCollectionEmpty(selectedTimeMaps) && !CollectionUtils.isCollectionEmpty(allTimeMaps)) {
            // Each selected map is matched with equals by a linear search of allTimeMaps; the
            // first equal entry wins, and a map with no match adds no item.
            for (TimeMap selected : selectedTimeMaps) {
                for (int i = 0; i < allTimeMaps.size(); i++) {
                    TimeMap all = allTimeMaps.get(i);
                    if (selected.equals(all)) {
                        items.add(new SelectedTimeMap(i + 1, selected));
                        break;
                    }
                }
            }

            // Rows follow allTimeMaps order, not selection order: selected [C, A] with all [A, B,
            // C] yields (3, C), (1, A), sorted to (1, A), (3, C).
            Collections.sort(items, new Comparator<SelectedTimeMap>() {
                @Override
                public int compare(SelectedTimeMap t1, SelectedTimeMap t2) {
                    return Integer.compare(t1.getPosition(), t2.getPosition());
                }
            });
        }
    }

    /**
     * Pairs a time map with its 1-based position in allTimeMaps, used for the index label, for
     * sorting and for the click callback.
     */
    public static class SelectedTimeMap {
        public int position;
        public TimeMap timeMap;

        public SelectedTimeMap(int position, TimeMap timeMap) {
            this.position = position;
            this.timeMap = timeMap;
        }

        public int getPosition() {
            return position;
        }

        public TimeMap getTimeMap() {
            return timeMap;
        }
    }
}
