/*
 * Shared base for the message list tabs. loadData builds a fragment-scoped MessageViewModel,
 * copies the subclass type into it and only then calls observe, so subclasses can use viewModel
 * from observe onward. Refresh, retry and load-more are routed by getType: the system type goes to
 * the notice calls and every other type goes to the message calls. Subclasses bind a ValueTrigger
 * to dispatchState, which maps its state flags onto the status layout and the refresh layout.
 */
package app.message;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.livedata.ValueTrigger;
import app.util.BarUtils;
import app.util.ResUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.EmptyView;
import com.brimemex.dls.marble.moudle.list.ListBaseFragment;

import status.handler.StatusHandlerDelegate;

public abstract class BaseMessageFragment extends ListBaseFragment{

    public MessageViewModel viewModel;

    @Override
    public void loadData2() {
        getRefreshLayout().autoRefresh();
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_list;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.simpleRefreshLayout;
    }

    @Override
    public StatusHandlerDelegate createStatusLayout() {

        int navigationBarHeight = BarUtils.getNavigationBarHeight(getActivity());
        int statusBarHeight = BarUtils.getStatusBarHeight(getContext());
        // screen height left after the system bars and a 44dp bar
        int availableHeight = ResUtils.getScreenLongSide() - navigationBarHeight - statusBarHeight - ResUtils.roundDpToPx(44.0F);

        // For example, a 2340px long side minus a 130px navigation bar, an 80px status bar and
        // 132px for 44dp at density 3 leaves 1998px for the status views.
        return new StatusHandlerDelegate(availableHeight, getRefreshLayout(),
                v -> {
                    onRetry();
                });
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // The empty view is cast to EmptyView, so the status layout must supply that type.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        ((EmptyView) getStatusLayout().getEmptyView()).setEmptyTip(getResources().getString(R.string.notice_message_empty));
    }

    @Override
    public void onLoadMore() {
        if (MessageViewModel.TYPE_SYSTEM.equals(getType())) {
            viewModel.loadMoreNotices();
        } else {
            viewModel.loadMoreMessages();
        }
    }

    @Override
    public void onRefresh() {
        if (MessageViewModel.TYPE_SYSTEM.equals(getType())) {
            // Passing false means no state 3 is posted, so the status layout stays as it is;
            // onRetry passes true instead.
            viewModel.refreshNotices(false);
        } else {
            viewModel.refreshMessages(false);
        }
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so each tab keeps its own page and timestamp
        // counters.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        viewModel.type = getType();
        // This must run after viewModel is assigned, because subclasses dereference it inside
        // observe.
        observe();
    }

    @Override
    public void onRetry() {
        if (MessageViewModel.TYPE_SYSTEM.equals(getType())) {
            viewModel.refreshNotices(true);
        } else {
            viewModel.refreshMessages(true);
        }
    }

    public abstract void observe();

    public abstract String getType();

    // 1 success, 2 empty, 3 loading, 4 load error, 5 load-more error
    public void dispatchState(@ValueTrigger.StateFlag int state) {
        switch (state) {
            case 2:
                showEmpty();
                break;
            case 3:
                showLoading();
                break;
            case 5:
                showLoadMoreFailed();
                break;
            case 1:
                showContent();
                // Only success ends both the refresh and the load-more animations; flags outside 1
                // to 5 match no case and change nothing.
                getRefreshLayout().finishRefresh();
                getRefreshLayout().finishLoadMore();
                break;
            case 4:
                showError();
                break;
        }
    }


}
