/*
 * Wraps the right-side load-more header layout. It exposes a spacer view, a GIF view, a static
 * image and a text view as fields on a holder whose root is a LinearLayout. The inflate overloads
 * create the layout and pass it to bind. bind resolves each child by id in a fixed order and
 * throws, naming the id, at the first one absent from the layout. The GIF view and the static
 * image are both required, so both must exist in the layout for bind to succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

import pl.droidsonroids.gif.GifImageView;

public final class ListviewHeaderRightLoadMoreBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Typed only as View, so a view of any class with this id satisfies bind.
     */
    @NonNull
    public final View loadMoreGap;

    @NonNull
    public final GifImageView gifImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView text;

    public ListviewHeaderRightLoadMoreBinding(@NonNull LinearLayout root,
            @NonNull View loadMoreGap, @NonNull GifImageView gifImage, @NonNull ImageView image,
            @NonNull TextView text) {
        this.root = root;
        this.loadMoreGap = loadMoreGap;
        this.gifImage = gifImage;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListviewHeaderRightLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListviewHeaderRightLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to the addView call
        // below, so the returned view is the header root and not the parent, and that call needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.listview_header_rightloadmore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListviewHeaderRightLoadMoreBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named in the error.
        int id;
        // Each failed lookup breaks with id pointing at it. Example: if the gap and the GIF view
        // are present but img_listview_header_rightLoadMore is missing, the exception names that
        // image id and the text view is not searched.
        missingId: {
            id = R.id.gap_listview_header_rightLoadMore;
            View loadMoreGap = ViewBindings.findChildViewById(rootView, id);
            if (loadMoreGap == null) {
                break missingId;
            }

            id = R.id.gifImageView_listview_header_rightLoadMore;
            // The cast needs the layout to declare this id on a GifImageView or a subclass of it.
            GifImageView gifImage = (GifImageView) ViewBindings.findChildViewById(rootView, id);
            if (gifImage == null) {
                break missingId;
            }

            id = R.id.img_listview_header_rightLoadMore;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv_listview_header_rightLoadMore_l1;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ListviewHeaderRightLoadMoreBinding((LinearLayout) rootView, loadMoreGap,
                    gifImage, image, text);
        }
        // Reached only through a break; the resource name turns the failed integer id into
        // readable text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
