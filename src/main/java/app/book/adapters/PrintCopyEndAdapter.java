/*
 * Renders the trailer row after the last page, which is the item whose page number equals
 * totalPages+1. It shows "no more" when the position given at construction is itemCount-1, and the
 * load-next layout otherwise.
 */
package app.book.adapters;

import com.brimemex.dls.marble.R;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

import androidx.annotation.NonNull;

import java.util.List;

import app.book.bean.PrintCopy;

import recyclerview.multitype.ItemDelegate;
import recyclerview.multitype.MultiTypeAdapter;

public class PrintCopyEndAdapter extends ItemDelegate<PrintCopy> {
    public int itemCount;
    public int position;

    public PrintCopyEndAdapter(int p,int c){
        itemCount=c;
        position=p;
    }
    @NonNull
    @Override
    public int getLayoutRes() {
        return R.layout.print_copy_end_layout;
    }

    @Override
    public boolean matchesItem(PrintCopy item, int position) {
        if(item.getPageNum() == item.getTotalPages() + 1) {
            return true;
        }

        return false;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull PrintCopy item, int position, List<Object> items) {

        // This compares the constructor's position, not the bind position, so all trailer rows of
        // this delegate behave alike. With p=2 and c=3 the no-more layout shows.
        if(this.position==itemCount-1){
            holder.setVisible(R.id.layout_next_load,false);
            holder.setVisible(R.id.layout_next_no_more,true);
        }else {
            holder.setVisible(R.id.layout_next_load,true);
            holder.setVisible(R.id.layout_next_no_more,false);
        }
    }


}
