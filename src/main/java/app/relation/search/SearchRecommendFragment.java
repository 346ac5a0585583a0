package app.relation.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.binding.SearchRecommendBinding;
import app.search2.SearchListener;
import app.util.DisplayUtils;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseViewBindFragment;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean;

import java.util.List;

/**
 * Shows recommended entries in a three-column grid under one full-width header row. Tapping an
 * entry passes its id, name and image to the host activity, if that activity implements
 * SearchListener.
 */
public class SearchRecommendFragment extends BaseViewBindFragment<SearchRecommendBinding> {

    public RecyclerView recyclerView;

    //默认为0
    public static final int MODE_START = 1;
    public static final int MODE_END = 2;
    /**
     * Header text is set only for MODE_START and MODE_END. With the default 0, the header keeps
     * whatever text its layout already holds.
     */
    public int mode = 0;

    /**
     * Both values differ from 0, which the two-argument getItemViewType returns, so the header
     * check in the span lookup only ever matches position 0.
     */
    public static final int VIEW_TYPE_HEADER = 3;
    public static final int VIEW_TYPE_ITEM = 4;

    public static SearchRecommendFragment newInstance() {
        return new SearchRecommendFragment();
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Uses recyclerView, so this must run after initViews. Each call records an exposure and
     * replaces the adapter.
     */
    public final void showRecommendations(DrareTecBean drareTecBean) {
        //推荐页面显示
        AnalysisApi.exposeMod(mActivity, "searchRecommend");
        List<DrareTecBean.RecommendEntry> list = drareTecBean.getRecommendEntries();
        recyclerView.setAdapter(new SingleLayoutAdapter<DrareTecBean.RecommendEntry>(list) {

            @Override
            public int getLayoutId(int viewType) {
                if (viewType == VIEW_TYPE_HEADER) {
                    return R.layout.item_search_recommend_header;
                } else {
                    return R.layout.item_abpath_search_recommend;
                }
            }

            @Override
            public int getItemCount() {
                // One extra slot for the header at position 0, so an empty list still shows the
                // header.
                return list.size() + 1;
            }

            @Override
            public void viewBindData(RecyclerViewHolder viewHolder, List<DrareTecBean.RecommendEntry> list, int position) {
                if (position == 0) {
                    //是头部
                    if (mode == MODE_START) {
                        viewHolder.setText(R.id.tv_recommend_accordingto, "(根据起点条目自动推荐)");
                    } else if (mode == MODE_END) {
                        viewHolder.setText(R.id.tv_recommend_accordingto, "(根据终点条目自动推荐)");
                    }
                    return;
                }
                // Adapter positions are shifted by the header: position 3 reads list index 2.
                int index = position - 1;
                viewHolder.setCircleImageUrlVisibleWithPlaceHolder(R.id.img_search_recommend, list.get(index).getImageUrl(), R.drawable.placeholder_circle);
                viewHolder.setText(R.id.tv_search_recommend, list.get(index).getName());
                // The adapter position is passed on, and handleItemClick subtracts the header
                // offset itself.
                viewHolder.setOnClickListener(view -> handleItemClick(list, position, view));
            }

            @Override
            public int getItemViewType(int position) {
                // Only position 0 is the header. The span lookup in initViews depends on this to
                // give it full width.
                return position == 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
            }

            @Override
            public int getItemViewType(int position, DrareTecBean.RecommendEntry recommendEntry) {
                return 0;
            }

            private void handleItemClick(List<DrareTecBean.RecommendEntry> list, int position, View view) {

                if (getActivity() instanceof SearchListener) {
                    ((SearchListener) getActivity()).onSearchSubmit(list.get(position-1).getId(), list.get(position-1).getName(), list.get(position-1).getImageUrl());
                }
            }
        });
    }

    public void onRecommendationsLoaded(DrareTecBean drareTecBean) {
        showRecommendations(drareTecBean);
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        //搜索推荐
        recyclerView = bind.rvSearchRecommend;
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header spans all 3 columns and every entry takes one.
                return recyclerView.getAdapter().getItemViewType(position) == VIEW_TYPE_HEADER ?
                        layoutManager.getSpanCount() : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // The header gets no spacing.
                if (pos == 0) return;
                outRect.bottom = DisplayUtils.dpToPx(20f);
                // Because the header holds position 0, positions 1, 2, 3 fill left, middle, right.
                // So 1 is the left column with a wide outer left margin, 2 is the middle and 0 is
                // the right column with a wide outer right margin.
                switch (pos % 3) {
                    case 0: {
                        outRect.left = DisplayUtils.dpToPx(7f);
                        outRect.right = DisplayUtils.dpToPx(24f);
                        break;
                    }
                    case 1: {
                        outRect.left = DisplayUtils.dpToPx(24f);
                        outRect.right = DisplayUtils.dpToPx(7f);
                        break;
                    }
                    case 2: {
                        outRect.left = DisplayUtils.dpToPx(7f);
                        outRect.right = DisplayUtils.dpToPx(7f);
                        break;
                    }
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the module-show tracking opened by exposeMod in showRecommendations.
        AnalysisApi.endModShow(mActivity, "searchRecommend");
    }
}
