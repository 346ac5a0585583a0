/*
 * Binds recommended-book rows: the title, author, cleaned description, dynasty, kind and cover
 * image. A click on the row is forwarded to an OnBookClickListener. The listener is held in a
 * public field and is read when the click happens, not when the row is bound.
 */
package app.book.adapters;

import app.util.StringUtils;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.view.TextRoundImageView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.book.model.bean.BookCover;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;

import image3.ImageLoader;

import linktext.LinkTextUtils;

import listener.ImageLoadListener;

public class BookRecommendAdapter extends PreloadingRecyclerAdapter<BookNewInfo> {


    /**
     * Callback that receives the bound BookNewInfo when its row is tapped.
     */
    public interface OnBookClickListener{
        void onBookClick(BookNewInfo item);
    }

    public OnBookClickListener listener;
    public BookRecommendAdapter(int layoutId,OnBookClickListener listener){
        super(layoutId);
        this.listener=listener;
    }

    /**
     * Static accessor for the listener field, used by the click handler on each tap.
     */
    public static OnBookClickListener getListener(BookRecommendAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, final BookNewInfo item, int position) {
        holder.setTextVisible(R.id.tv_book_recommend_name, LinkTextUtils.retainTags(item.getTitle()));
        holder.setTextVisible(R.id.tv_book_recommend_author, LinkTextUtils.retainTags(item.getAuthor()));
        // The description is cleaned with cleanText first, then formatted with toDisplayText.
        holder.setTextVisible(R.id.tv_book_recommend_desc, StringUtils.toDisplayText(StringUtils.cleanText(item.getDesc())));
        String dynasty=item.getDynasty();
        // An empty or null dynasty sets an empty string. Otherwise it is wrapped in parentheses,
        // so "Tang" becomes "(Tang)".
        if (dynasty == null||dynasty.length()==0){
            holder.setTextVisible(R.id.tv_book_recommend_dynasty, "");
        }else {
            holder.setTextVisible(R.id.tv_book_recommend_dynasty, "("+dynasty+")");
        }
        TextView tv_bookKind = (TextView) holder.getView(R.id.txt_booklist_book_kind);
        String kind = item.getKind();
        // The kind label is hidden with GONE when there is no kind, and re-shown on rebind,
        // because recycled views keep their last visibility.
        if (kind == null || kind.length()==0){
            tv_bookKind.setVisibility(View.GONE);
        }else {
            tv_bookKind.setVisibility(View.VISIBLE);
            tv_bookKind.setText(kind);
        }


        // book cover
        TextRoundImageView imageRoundView = (TextRoundImageView) holder.getView(R.id.textRoundImageView_book);
        final TextView title = (TextView) holder.getView(R.id.tv_bookCover);

        // The image goes into the rounded view with a placeholder based on the item id. The
        // listener only toggles the text title over it.
        ImageLoader.newRequest(holder.getContext())
                .load(item.getImageUrl())
                .placeholder(BookCover.getCover(item.getItemId()))
                .into(imageRoundView)
                .listener(new ImageLoadListener() {
                    @Override
                    public void onLoadFail(Drawable errorDrawable) {
                        title.setVisibility(View.VISIBLE);
                        title.setText(item.getTitle());
                    }

                    @Override
                    public void onLoadSuccess(Drawable resource) {
                        // INVISIBLE keeps the title's layout space while the loaded cover is
                        // shown.
                        title.setVisibility(View.INVISIBLE);
                    }
                })
                .start();
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time, so a null listener makes clicks do
                // nothing.
                if (getListener(BookRecommendAdapter.this) != null) {
                    getListener(BookRecommendAdapter.this).onBookClick(item);
                }
            }
        });

    }
}
