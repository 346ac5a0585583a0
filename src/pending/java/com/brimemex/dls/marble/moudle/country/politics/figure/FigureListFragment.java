/*
 * Shows a country's political figures in a vertical list inside a refresh layout whose
 * pull-to-refresh handler does nothing. Each showFigures call builds a new adapter and swaps in a
 * spacing decoration keyed on item types. It then scrolls to the first index saved for that
 * country in CountryCache. reload and load-more both go to the presenter field, which is set from
 * outside. setRefreshEnabled stores a flag that initView applies, and it also pushes the flag to
 * the refresh layout if that is already bound.
 */
package com.brimemex.dls.marble.moudle.country.politics.figure;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;
import app.util.ResUtils;
import g.app.main.core.feature.module.country.contract.FigurePresenter;
import g.app.main.core.feature.module.country.data.CountryCache;
import g.app.main.core.feature.module.country.data.model.entity.FigureItem;
import g.app.main.core.feature.module.politics.adapter.FigureListAdapter;
import g.util.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;

public class FigureListFragment extends FavoriteCategory {

    @BindView(R.id.srl_fragment_figurelist)
    public SimpleRefreshLayout srl_fragment_figurelist = null;
    @BindView(R.id.recyclerview_fragment_figurelist)
    public RecyclerView recyclerview_fragment_figurelist = null;

    /**
     * Replaced on every showFigures call. The decoration reads this field's items, so it always
     * follows the current adapter.
     */
    public FigureListAdapter adapter = null;
    /**
     * Kept so the next showFigures can remove the old decoration before adding a new one; without
     * it, the spacing would stack.
     */
    public RecyclerView.ItemDecoration itemDecoration = null;
    public FigurePresenter presenter = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_figure_figurelist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void reload() {
        // presenter must be non-null here.
        presenter.loadFigures();
    }

    /**
     * [View] 展示人物列表
     */
    public void showFigures(final List<FigureItem> figures, String countryId) {
        // A null or empty list leaves the current adapter, decoration and scroll position as they
        // were.
        if (figures == null || figures.size() == 0) return;
        adapter = new FigureListAdapter(figures, countryId, presenter);
        if (itemDecoration != null) recyclerview_fragment_figurelist.removeItemDecoration(itemDecoration);
        // This local shadows the field, and the field is updated from it once it is built.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position indexes adapter.items for this item's type, while the next-item lookup
                // below uses figures, the list passed in.
                int position = parent.getChildAdapterPosition(view);

                // spacing depends on the item type and, for the first type, on the type of the next item
                switch (adapter.items.get(position).getItemType()) {
                    // Top is 20 dp on the first row and 26 dp elsewhere. Bottom depends on the
                    // next item's type, and is 20 dp when this is the last item.
                    case 1444347904:
                        if (position == 0) {
                            outRect.top = ResUtils.roundDpToPx(20);
                        } else {
                            outRect.top = ResUtils.roundDpToPx(26);
                        }
                        // The pre-increment moves position to the next item. For example, at
                        // position 3 of 5 it checks item 4, and if that item's type is 1444347906
                        // the bottom becomes 6 dp. A next type not listed here leaves the bottom
                        // unchanged.
                        if (++position < figures.size()) {
                            switch (figures.get(position).getItemType()) {
                                case 1444347905:
                                    outRect.bottom = 0;
                                    break;
                                case 1444347906:
                                    outRect.bottom = ResUtils.roundDpToPx(6);
                                    break;
                                case 1444347904:
                                    outRect.bottom = ResUtils.roundDpToPx(10);
                                    break;
                            }
                        } else {
                            outRect.bottom = ResUtils.roundDpToPx(20);
                        }
                        break;
                    case 1444347905:
                        outRect.top = ResUtils.roundDpToPx(10);
                        outRect.bottom = ResUtils.roundDpToPx(6);
                        break;
                    case 1444347906:
                        outRect.top = ResUtils.roundDpToPx(10);
                        outRect.bottom = ResUtils.roundDpToPx(10);
                        break;
                    // Uses the same top rule as the first type, but with 16 dp at position 0. The
                    // bottom is always 6 dp. Types not listed get no offsets.
                    case 1444347907:
                        if (position == 0) {
                            outRect.top = ResUtils.roundDpToPx(16);
                        } else {
                            outRect.top = ResUtils.roundDpToPx(26);
                        }
                        outRect.bottom = ResUtils.roundDpToPx(6);
                        break;
                }
            }
        };
        this.itemDecoration = itemDecoration;
        recyclerview_fragment_figurelist.addItemDecoration(itemDecoration);
        recyclerview_fragment_figurelist.setAdapter(adapter);

        //恢复滚动
        HashMap<String, List<Integer>> savedIndicesMap = CountryCache.figureIndices;
        // The map may be null, and a country with no saved list, or an empty one, keeps the list
        // at its default position. Only the first saved index is used, so a saved [12, 40] scrolls
        // to item 12.
        if (null != savedIndicesMap) {
            List<Integer> indices = savedIndicesMap.get(countryId);
            if (!ScreenUtils.isEmpty(indices))
                recyclerview_fragment_figurelist.scrollToPosition(indices.get(0));
        }
    }

    /**
     * Applied to the refresh layout in initView; enabled by default.
     */
    public boolean refreshEnabled = true;

    /**
     * Before the view is bound, only the flag is stored. After binding, the layout's fields c0 and
     * B are also set directly.
     */
    public void setRefreshEnabled(boolean refreshEnabled) {
        if (srl_fragment_figurelist != null) {
            srl_fragment_figurelist.c0 = true;
            srl_fragment_figurelist.B = refreshEnabled;
        }
        this.refreshEnabled = refreshEnabled;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Passes the stored flag to the layout's b method, so a value set before binding takes
        // effect here.
        srl_fragment_figurelist.b(refreshEnabled);
        recyclerview_fragment_figurelist.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The refresh callback is empty. Load-more calls the presenter, but only when one is set.
        srl_fragment_figurelist.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (presenter != null)
                    presenter.loadMore();
            }
        });
    }

}
