package literaturework;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.book.BookListPresenter;
import app.book.adapters.BookListAdapter;
import app.book.contract.BookListContract;
import app.book.presenter.BookPresenter;

import com.bratelor.dls.marble.baseui.recyclerview.AdapterOperations;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;
import com.brimemex.dls.marble.moudle.list.ListBaseFragment;

/**
 * The literature tab of an entry's works page: the books of the entry (argument "entryId"), a
 * page at a time; a book opens its detail screen.
 */
public class LiteratureWorkFragment extends ListBaseFragment implements BookListContract.View {

    public String entryId = "";
    public BookListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_work_literature;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.rv_book;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.srl_book;
    }

    @Override
    public AdapterOperations getAdapter() {
        BaseRecyclerAdapter<BookInfo> adapter = new BookListAdapter(R.layout.item_booklist);
        adapter.setOnItemClickListener(new AdapterOperations.OnItemClickListener<BookInfo>() {
            @Override
            public void onItemClick(View view, int position, BookInfo item) {
                item.setCoverUrl(item.getCover());
                BookDetailActivity.actionStart(requireContext(), item.getId());
            }
        });
        return adapter;
    }

    @Override
    public void loadData(Bundle savedInstanceState) {
        if (presenter == null) {
            if (getArguments() != null) {
                entryId = getArguments().getString("entryId", "");
            }
            presenter = new BookListPresenter(this, entryId, BookPresenter.SELF_BOOK);
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void loadData2() {
        presenter.loadBooks(false);
    }

    @Override
    public void onRefresh() {
        presenter.loadBooks(true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onRetry() {
        presenter.loadBooks(false);
    }
}
