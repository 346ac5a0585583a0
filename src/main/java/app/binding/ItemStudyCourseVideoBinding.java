/*
 * Binds item_study_course_video, whose root is a SimpleOutlineLayout holding a cover image and two
 * text views. inflate creates the tree and hands it to bind, which finds img_cover, txt_subTitle
 * and txt_title in that order. It then casts the root and children and returns the binding, or
 * throws naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStudyCourseVideoBinding implements ViewBinding {
    /**
     * Typed as SimpleOutlineLayout, so the layout root must be that class or bind fails at the
     * cast.
     */
    @NonNull
    public final SimpleOutlineLayout rootView;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtTitle;

    public ItemStudyCourseVideoBinding(@NonNull SimpleOutlineLayout rootView,
            @NonNull ImageView imgCover, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public SimpleOutlineLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout detached, with no parent.
     */
    @NonNull
    public static ItemStudyCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudyCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false so the inflated root comes back. It is added to parent afterwards only
        // when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_study_course_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyCourseVideoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Checks stop at the first null. For example, a tree with img_cover but no txt_subTitle
        // reports txt_subTitle and never looks up txt_title.
        missingId: {
            id = R.id.img_cover;
            ImageView imgCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            id = R.id.txt_subTitle;
            TextView txtSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ItemStudyCourseVideoBinding((SimpleOutlineLayout) rootView, imgCover,
                    txtSubTitle, txtTitle);
        }
        // id still holds the failing lookup, so its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
