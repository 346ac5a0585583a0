/*
 * Fills a book list row from a BookInfo: the cover image, the title, the authors, the publisher
 * and the publication date. The cover is requested asynchronously, with an id-based placeholder.
 * The load callbacks then decide whether the text title overlays the image. The optional fields
 * toggle their own layouts.
 */
package app.book.adapters;

import app.util.CollectionUtils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.LinkTextView;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.book.model.bean.BookCover;
import com.brimemex.dls.marble.moudle.book.model.bean.list.BookInfo;

import image3.ImageLoader;

import linktext.LinkTextUtils;

import listener.ImageLoadListener;

public class BookListAdapter extends PreloadingRecyclerAdapter<BookInfo> {



    public BookListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, final BookInfo item, int position) {
        // Made final so the anonymous load listener below can reach these views after the
        // asynchronous request finishes.
        final ImageView imageView = (ImageView) holder.getView(R.id.img_bookCover);
        final TextView title = (TextView) holder.getView(R.id.tv_bookCover);
        // book cover
        ImageLoader.newRequest(holder.getContext())
                .load(item.getCover())
                .placeholder(BookCover.getCover(item.getId()))
                .listener(new ImageLoadListener() {
                    // On failure the error drawable is shown and the title text is made visible,
                    // so the row still identifies the book without a cover.
                    @Override
                    public void onLoadFail(Drawable errorDrawable) {
                        imageView.setImageDrawable(errorDrawable);
                        title.setVisibility(View.VISIBLE);
                        title.setText(item.getTitle());
                    }
                    // On success the title overlay is hidden, so the loaded cover is not covered
                    // by text.
                    @Override
                    public void onLoadSuccess(Drawable resource) {
                        imageView.setVisibility(View.VISIBLE);
                        title.setVisibility(View.GONE);
                        imageView.setImageDrawable(resource);
                    }
                }).start();

        holder.setText(R.id.tv_bookTitle,item.getTitle());
        // The author block is set INVISIBLE rather than GONE when there are no authors, so it
        // keeps its space, unlike the publisher and date rows.
        if (!CollectionUtils.isCollectionEmpty(item.getBookAuthor())) {
            String author = "";
            for (String au : item.getBookAuthor()
            ) {
                // Authors are joined with a leading space each, and trim removes the first one:
                // ["A","B"] gives " A B", then "A B".
                author = author + " " + au;
            }
            author = author.trim();

            final LinkTextView authorLinkTextView = (LinkTextView) holder.getView(R.id.tv_bookAuthor);
            authorLinkTextView.setLinkText(author);
            holder.setVisibility(R.id.layout_bookAuthor, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.layout_bookAuthor, View.INVISIBLE);
        }
        // Publisher and date rows collapse with GONE when their text is null or empty.
        if (!TextUtils.isEmpty(item.getPublisher())) {
            holder.setText(R.id.tv_publisher, item.getPublisher());
            holder.setVisibility(R.id.layout_publisher, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.layout_publisher, View.GONE);
        }
        if (!TextUtils.isEmpty(item.getPubDateStr())) {
            holder.setText(R.id.tv_publishTime, item.getPubDateStr());
            holder.setVisibility(R.id.layout_publishTime, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.layout_publishTime, View.GONE);
        }

    }

    /**
     * Parses the raw text with LinkTextUtils and returns only its plain content, without link
     * markup.
     */
    public final String stripMarkup(String rawSummary) {
        return LinkTextUtils.parseLinks(rawSummary).getPureContent();
    }
}
