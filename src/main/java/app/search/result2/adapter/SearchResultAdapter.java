package app.search.result2.adapter;

import app.search.overall.ItemCard;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.EntryItemView;

/**
 * The entry results of a search: each row draws its entry, with category and disambiguation, in
 * the layout's EntryItemView.
 */
public class SearchResultAdapter extends PreloadingRecyclerAdapter<ItemCard> {

    public SearchResultAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, ItemCard item, int pos) {
        EntryItemView entryView = holder.getView(R.id.entryItemView);
        entryView.bindEntry(item, true, true);
    }
}
