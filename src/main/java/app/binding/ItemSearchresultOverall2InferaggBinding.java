/*
 * Binds item_searchresult_overall2_inferagg, a LinearLayout root holding a RoundImageView and a
 * TextView. The inflate overloads end in bind, which looks the two children up by ID. It throws
 * naming the first one that is missing, so a binding from bind always has both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchresultOverall2InferaggBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * image is the view with ID img and text is the one with ID tv, so searching the layout for
     * these field names will not find them.
     */
    @NonNull
    public final RoundImageView image;

    @NonNull
    public final TextView text;

    public ItemSearchresultOverall2InferaggBinding(@NonNull LinearLayout rootView,
            @NonNull RoundImageView image, @NonNull TextView text) {
        this.rootView = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchresultOverall2InferaggBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchresultOverall2InferaggBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the layout root is returned; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_searchresult_overall2_inferagg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchresultOverall2InferaggBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Stops at the first missing child, so with img present and tv absent the message names
        // tv.
        missingId: {
            id = R.id.img;
            RoundImageView image = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ItemSearchresultOverall2InferaggBinding((LinearLayout) rootView, image, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
