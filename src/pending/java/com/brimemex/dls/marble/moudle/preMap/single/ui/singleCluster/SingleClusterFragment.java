/*
 * Shows a vertical list of a cluster's nodes, each numbered by its 1-based position in the full
 * node list. initData must run before initView. initData finds each cluster node in allNodes by
 * equals and builds rows sorted by that number. initView sets an adapter only when every cluster
 * node was found. Each row shows the zero-padded number, the title, a marker icon with the
 * location text and optional time, and a dash line trimmed at the first and last rows.
 * scrollDelegate lets a sliding panel read and reset the list's scroll.
 */
package com.brimemex.dls.marble.moudle.preMap.single.ui.singleCluster;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.autofit.AutofitTextView;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.net.bean.AccuracyTime;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;

import app.android.client.core.common.adapter.CommonViewHolder;
import app.android.client.core.common.adapter.SimpleAdapter;
import com.brimemex.dls.marble.common.base.BaseFragment;
import app.android.client.core.common.span.IconSpan;
import app.util.ResUtils;
import app.android.client.core.common.util.time.TimeFormatter;
import app.android.client.core.module.premap.single.host.ClusterHost;
import app.android.client.core.module.premap.single.ui.cluster.ClusterItemClickListener;
import app.helper.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class SingleClusterFragment extends BaseFragment {

    @BindView(R.id.rv_timemap_singlecluster)
    public RecyclerView rv_timemap_singlecluster;

    /**
     * Read on every bind, so a change shows only on rows bound after it.
     */
    public boolean dashVisible = true;

    /**
     * 全部节点，序号按节点在此列表中的位置计算
     */
    public ArrayList<TimeMap> allNodes = null;

    /**
     * 需要在此列表页上显示的聚合节点
     */
    public ArrayList<TimeMap> clusterNodes = null;

    /**
     * 经过筛选的节点列表，需要显示在这个列表页上
     * 一个二元序对，内容包含序号和具体数据项
     */
    public ArrayList<IndexedNode> rows = new ArrayList<>();

    /**
     * 10 dp in pixels; it is the first row's top gap, the top offset of that row's dash line, and
     * the height of the last row's dash line.
     */
    public int topMargin = ResUtils.roundDpToPx(10);

    public ClusterHost contentHost = null;

    /**
     * Both calls go straight to the bound RecyclerView, so they need the view bound.
     */
    public SimpleSlidingPanel.InnerScrollSensor scrollDelegate = new SimpleSlidingPanel.InnerScrollSensor() {
        @Override
        public float getScrollOffset() {
            return rv_timemap_singlecluster.computeVerticalScrollOffset();
        }

        @Override
        public void scrollToTop() {
            rv_timemap_singlecluster.smoothScrollToPosition(0);
        }
    };

    /**
     * Pairs a node with its 1-based position in allNodes, which is both the shown number and the
     * sort key.
     */
    public static class IndexedNode {
        public int index;
        public TimeMap timeMap;

        public IndexedNode(int index, TimeMap timeMap) {
            this.index = index;
            this.timeMap = timeMap;
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // A cluster node missing from allNodes leaves rows shorter than clusterNodes, and then no
        // adapter is set at all.
        if (allNodes == null || clusterNodes == null || rows.size() != clusterNodes.size())
            return;
        rv_timemap_singlecluster.setLayoutManager(new LinearLayoutManager(getContext()));
        SimpleAdapter adapter = new SimpleAdapter(R.layout.item_timemap_single_nodelist, rows) {

            @Override
            public void convert(CommonViewHolder holder, Object item, int position) {
                IndexedNode row = (IndexedNode) item;

                // Margins are set on every bind because recycled item views keep the previous
                // row's values; without the else a reused first-row view would keep the gap.
                if (position == 0) {
                    ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin =
                        topMargin;
                } else {
                    ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).topMargin = 0;
                }

                // The dash line fills the row by default. The first row starts it below the gap,
                // and the last row cuts it to topMargin pixels, so the line links rows without
                // running past the ends; a single row gets both.
                ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) holder.getView(R.id.dashLine).getLayoutParams();
                lp.topMargin = 0;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                if (position == 0)
                    lp.topMargin = topMargin;
                if (position == getItemCount() - 1)
                    lp.height = topMargin;

                TextView tv_index = ((AutofitTextView) holder.getView(R.id.tv_index));
                // Pads to two digits, e.g. index 7 shows "07", while 123 shows "123".
                tv_index.setText(String.format(Locale.getDefault(), "%02d", row.index));

                holder.setText(R.id.tv_name, row.timeMap.getNode().getTitle());

                SpannableStringBuilder builder = new SpannableStringBuilder();

                // The four characters "icon" are only a placeholder: IconSpan over 0..4 draws the
                // marker in their place, then come a space, the location description, three spaces
                // and the time if any.
                builder.append("icon ");
                builder.setSpan(new IconSpan(tv_index.getContext(), R.drawable.position_marker), 0, 4,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(row.timeMap.getNode().getLocation().getDesc());
                builder.append("   ");

                if (dashVisible) {
                    holder.setVisibility(R.id.dashLine, View.VISIBLE);
                } else {
                    holder.setVisibility(R.id.dashLine, View.INVISIBLE);
                }

                AccuracyTime time = row.timeMap.getNode().getTime();
                if (time != null) {
                    builder.append(TimeFormatter.of(time).format(true, false));
                }

                holder.setText(R.id.tv_desc, builder);

                holder.itemView.setOnClickListener(new ClusterItemClickListener(this, row));
            }
        };
        rv_timemap_singlecluster.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timemap_singlecluster;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Null or empty lists leave rows empty, so initView then returns unless clusterNodes is
        // also non-null and empty.
        if (CommonUtils.isEmpty(clusterNodes) || CommonUtils.isEmpty(allNodes))
            return;
        // The first equal entry in allNodes fixes the number. i is 0-based, so a match at i=2
        // gives 3. A node with no match adds no row.
        for (TimeMap node : clusterNodes) {
            for (int i = 0; i < allNodes.size(); i++) {
                if (node.equals(allNodes.get(i))) {
                    rows.add(new IndexedNode(i + 1, node));
                    break;
                }
            }
        }
        // Rows follow full-list order whatever the order of clusterNodes; the sort is stable, so
        // duplicate cluster nodes keep their relative order.
        Collections.sort(rows, (o1, o2) -> Integer.compare(o1.index, o2.index));
    }
}
