/*
 * Shows the saved search history as a list: a header row with a clear-all icon, then one row per
 * history entry. initViews builds a ConcatAdapter2 with the header adapter first and a
 * SearchHistoryItem second. showResults later feeds entries into that item and hides the header
 * when there are none. Clearing goes through a confirmation dialog and then the hosting activity's
 * SearchListener.onClear; the fragment does not change its list itself.
 */
package search2;

import app.search2.SearchListener;
import app.util.KeyboardUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.ConcatAdapter2;
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

import dialog.DialogController;

import java.util.ArrayList;

/**
 * 搜索历史
 */

public class SearchHistoryFragment extends BaseFragment {

    public SearchHistoryItem historyItem;
    public boolean showSugIcon = true;
    public RecyclerView recyclerView;
    public ConcatAdapter2 adapter;
    public SingleViewAdapter headerHolder;
    public ImageView clearAllIcon;

    /**
     * Stores the flag under needShowSugIcon, the key loadData reads back.
     */
    public static SearchHistoryFragment newInstance(boolean showSugIcon) {
        SearchHistoryFragment fragment = new SearchHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("needShowSugIcon", showSugIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 显示搜索历史
     */
    public void showResults(ArrayList<SearchRelatedInfo> data) {
        // A null or empty list hides the header, so the clear-all icon is off screen when there is
        // nothing to clear. headerHolder and historyItem exist only after initViews, so this must
        // not be called before it.
        headerHolder.getView().setVisibility(CollectionUtils.isCollectionEmpty(data) ? View.GONE : View.VISIBLE);
        historyItem.updateAll(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        recyclerView = view.findViewById(R.id.rv_searchHistory);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null item animator turns off change animations, so updateAll redraws rows in place.
        recyclerView.setItemAnimator(null);
        adapter = new ConcatAdapter2();
        recyclerView.setAdapter(adapter);

        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.header_clear_searchhistory, recyclerView, false);
        headerHolder = new SingleViewAdapter(headerView);
        clearAllIcon = headerHolder.findViewById(R.id.img_deleteAll);
        clearAllIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v.getWindowToken());
                final DialogController controller = new DialogController();
                controller.showCancelable(getContext(), "确认清空历史记录？", ResUtils.getString(com.folioreader.R.string.cancel), ResUtils.getColor(com.folioreader.R.color.text_6), ResUtils.getString(R.string.clearAll), ResUtils.getColor(R.color.themecolor), new DialogController.ConfirmListener() {
                    @Override
                    public void onLeftClick() {
                        AnalysisApi.clickModItem(mActivity, "searchHistory", "deleteCancel");
                        controller.dismiss();
                    }

                    @Override
                    public void onRightClick() {
                        // Only a hosting activity that implements SearchListener can clear.
                        // Otherwise the confirm button just closes the dialog and no deleteAll
                        // event is sent.
                        if (getActivity() instanceof SearchListener) {
                            AnalysisApi.clickModItem(mActivity, "searchHistory", "deleteAll");
                            ((SearchListener) getActivity()).onClear();

                        }
                        controller.dismiss();
                    }
                });
            }
        });
        adapter.addAdapter(headerHolder);
        // The listener is null when the activity is not a SearchListener, which makes row taps do
        // nothing. showSugIcon is read here, so the value loadData sets reaches the rows only if
        // loadData runs before initViews.
        historyItem = new SearchHistoryItem(R.layout.item_search_related, getActivity() instanceof SearchListener ? (SearchListener) getActivity() : null, showSugIcon);
        adapter.addAdapter(historyItem);
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // A missing argument falls back to true, which matches the field's starting value.
        showSugIcon = getArguments().getBoolean("needShowSugIcon", true);
    }


}
