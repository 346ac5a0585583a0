/*
 * Renders the header row before the first page, which is the item with page number 0. It shows "no
 * more" when the position given at construction is 0, and the load-previous layout otherwise.
 */
package app.book.adapters;

import com.brimemex.dls.marble.R;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

import androidx.annotation.NonNull;

import java.util.List;

import app.book.bean.PrintCopy;

import recyclerview.multitype.ItemDelegate;
import recyclerview.multitype.MultiTypeAdapter;

public class PrintCopyStartAdapter extends ItemDelegate<PrintCopy> {
    public int itemCount;
    public int position;

    public PrintCopyStartAdapter(int p,int c){
        itemCount=c;
        position=p;
    }
    @NonNull
    @Override
    public int getLayoutRes() {
        return R.layout.print_copy_start_layout;
    }

    @Override
    public boolean matchesItem(PrintCopy item, int position) {
        if(item.getPageNum() == 0) {
            return true;
        }

        return false;
    }

    @Override
    public void onBindItem(@NonNull MultiTypeAdapter adapter, @NonNull RecyclerViewHolder holder, @NonNull PrintCopy item, int position, List<Object> items) {
        // This uses the constructor's position field rather than the bind position argument, so
        // with p=0 the no-more layout always shows.
        if(this.position==0){
            holder.setVisible(R.id.layout_pre_load,false);
            holder.setVisible(R.id.layout_book_no_more,true);
        }else {
            holder.setVisible(R.id.layout_pre_load,true);
            holder.setVisible(R.id.layout_book_no_more,false);
        }
    }


}
