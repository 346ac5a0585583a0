/*
 * Shows a four-column grid of category tabs, highlights the tab at the current index, and returns
 * the tapped tab to the fragment that opened it. newInstance packs the list and index into the
 * arguments bundle, onCreate reads them back, and onViewCreated binds the views and builds the
 * grid. Tapping a cell sets a result bundle holding that UiTabItem and pops this fragment; the
 * cancel icon pops without setting a result.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;
import app.util.ResUtils;
import com.app.main.core.module.feature.shared.adapter.base.recycler.BaseRecyclerAdapter;
import com.app.main.core.module.feature.shared.adapter.base.recycler.BaseRecyclerViewHolder;
import com.app.main.core.module.feature.shared.widget.SpacingItemDecoration;
import com.brimemex.dls.marble.moudle.allFuture.template.uibean.UiTabItem;

import java.io.Serializable;
import java.util.List;

public class AllCategoryFragment extends BaseFragment {
    @BindView(R.id.icon_cancel)
    public ImageView iconCancel;
    @BindView(R.id.rv_data)
    public RecyclerView rvData;
    public List<UiTabItem> items;
    public int index;

    /**
     * The list is cast to Serializable, so callers must pass a serializable List such as ArrayList
     * or the cast throws.
     */
    public static AllCategoryFragment newInstance(List<UiTabItem> items, int index) {
        AllCategoryFragment fragment = new AllCategoryFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read in onCreate; the result bundle in onItemClick reuses
        // intent_param_1 for the chosen item.
        args.putInt("intent_param_1", index);
        args.putSerializable("intent_param_2", (Serializable) items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_future_all_category_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Requires the arguments set by newInstance; without them getArguments returns null and
        // this line throws.
        index = bundle.getInt("intent_param_1");
        items = (List<UiTabItem>) bundle.getSerializable("intent_param_2");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initRV();
    }

    private void initRV() {
        // Four cells per row, with 12dp spacing between items.
        rvData.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvData.addItemDecoration(new SpacingItemDecoration(ResUtils.dpToPx(12.0F), false));
        CategoryAdapter adapter = new CategoryAdapter(items);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
                // The click position indexes the same list the adapter was built from, so it names
                // the tapped tab.
                UiTabItem item = items.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_param_1", item);
                // The chosen item goes back with result code -1, and the result is set before
                // pop() removes this fragment.
                setFragmentResult(-1, bundle);
                pop();
            }
        });
    }

    @OnClick(R.id.icon_cancel)
    public void onViewClicked() {
        pop();
    }

    /**
     * Declared as an inner class so convert can read the fragment's index.
     */
    public class CategoryAdapter extends BaseRecyclerAdapter<UiTabItem, BaseRecyclerViewHolder> {

        public CategoryAdapter(List<UiTabItem> data) {
            super(R.layout.item_all_future_category_list, data);
        }

        @Override
        public void convert(BaseRecyclerViewHolder helper, UiTabItem item) {
            helper.setText(R.id.category_name, item.getTitle());
            // The cell at the selected index gets the highlight color and every other cell grey;
            // the color is set on every bind so a recycled cell does not keep an old highlight.
            helper.setTextColor(R.id.category_name, ResUtils.getColor(
                    helper.getAdapterPosition() == index ? R.color.color_3975f6 : R.color.color_666666));
        }
    }
}
