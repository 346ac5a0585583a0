/*
 * Binds each catalog entry's display name into a row and colours it by position. The row whose
 * adapter position equals selectedPosition gets the highlight colour, and every other row gets the
 * grey colour. Every BookIndex is accepted, so this delegate handles the whole list.
 */
package app.book.adapters;

import app.util.StringUtils;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;

import androidx.annotation.NonNull;

import java.util.List;

import recyclerview.multitype.ItemDelegate;
import recyclerview.multitype.MultiTypeAdapter;

public class BookCatalogAdapter extends ItemDelegate<BookIndex> {
    /**
     * Compared with the bind position on each bind, so the highlight moves only when rows are
     * rebound after this field changes.
     */
    public int selectedPosition;

    public BookCatalogAdapter(int p) {
        selectedPosition = p;
    }

    @NonNull
    @Override
    public int getLayoutRes() {
        return R.layout.book_catalog_item;
    }

    @Override
    public boolean matchesItem(BookIndex bookTag, int position) {
        return true;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull BookIndex bookIndex, int position, List<Object> payloads) {
        holder.setText(R.id.tv_bookCatalogName, StringUtils.toDisplayName(bookIndex.getName()));
        // For example, with selectedPosition 3 only the row bound at position 3 is highlighted.
        if(position == selectedPosition) {
            holder.setTextColor(R.id.tv_bookCatalogName, com.folioreader.R.color.color_FF7963);
        } else {
            holder.setTextColor(R.id.tv_bookCatalogName, com.folioreader.R.color.color_6D6D6D);
        }
    }
}
