/*
 * Shows saved bookmarks as swipeable rows, each with a volume name and a page label. Taps on the
 * content or the delete button are forwarded to the two listeners given at construction, with the
 * row position stored as the view's tag. After a delete tap the row's swipe layout is closed.
 */
package app.book.adapters;

import app.util.StringUtils;

import android.view.View;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.common.view.SwipeLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.pub.model.db.BookMarker;

import androidx.annotation.NonNull;

import java.util.List;

import recyclerview.multitype.ItemDelegate;
import recyclerview.multitype.MultiTypeAdapter;

public class BookTagAdapter extends ItemDelegate<BookMarker> {
    public View.OnClickListener contentClickListener;
    public View.OnClickListener deleteClickListener;

    public BookTagAdapter(View.OnClickListener c, View.OnClickListener d) {
        contentClickListener = c;
        deleteClickListener = d;
    }

    @NonNull
    @Override
    public int getLayoutRes() {
        return R.layout.book_tags_item;
    }

    @Override
    public boolean matchesItem(BookMarker bookTag, int position) {
        return true;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull BookMarker bookTag, int position, List<Object> payloads) {
        holder.setText(R.id.tv_bookCatalogName, StringUtils.toDisplayName(bookTag.getVolumnName()));
        // Pages below 10 get a leading zero before formatting into the string resource, so 7
        // becomes "07" and 12 stays "12".
        holder.setText(R.id.tv_bookPage, String.format(holder.getContext().getResources().getString(R.string.read_book_mark_page),bookTag.getPage()<10? "0"+bookTag.getPage(): String.valueOf(bookTag.getPage())) );
        holder.setOnClickListener(R.id.ct_layout, v -> onContentClick(position, v));
        holder.setOnClickListener(R.id.tv_del_tag, v -> onDeleteClick(position, holder, v));
    }

    /**
     * The position is put in the view tag before the listener runs, so the listener can read which
     * bookmark to delete. The swipe is closed afterwards.
     */
    public final void onDeleteClick(int position, RecyclerViewHolder holder, View v) {
        v.setTag(position);
        deleteClickListener.onClick(v);
        SwipeLayout swipeLayout = (SwipeLayout)holder.getView(R.id.swipeLayout);
        swipeLayout.close();
    }

    /**
     * Tags the clicked view with the row position, so the content listener can tell which bookmark
     * was chosen.
     */
    public final void onContentClick(int position, View v) {
        v.setTag(position);
        contentClickListener.onClick(v);
    }
}
