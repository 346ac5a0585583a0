/*
 * Binds item_study_course_audio, a cover image plus title and subtitle texts whose root is a
 * SimpleOutlineLayout. inflate builds the tree and delegates to bind. bind finds the three
 * children in order and either returns the holder or throws a NullPointerException naming the
 * first missing one.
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

public final class StudyCourseAudioItemBinding implements ViewBinding {
    @NonNull
    public final SimpleOutlineLayout rootView;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtTitle;

    public StudyCourseAudioItemBinding(@NonNull SimpleOutlineLayout rootView,
            @NonNull ImageView imgCover, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.imgCover = imgCover;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    /**
     * The return type is narrowed to SimpleOutlineLayout, so callers get the root's own class
     * without a cast.
     */
    @Override
    @NonNull
    public SimpleOutlineLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StudyCourseAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StudyCourseAudioItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and the addView below attaches by hand so that
        // bind always gets the item root. A true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.item_study_course_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StudyCourseAudioItemBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.img_cover;
            ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
            if (imgCover == null) {
                break missingId;
            }

            // This runs only after img_cover was found; the lookups stop at the first miss.
            id = R.id.txt_subTitle;
            TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root must be a SimpleOutlineLayout; any other class fails this cast with
            // ClassCastException.
            return new StudyCourseAudioItemBinding((SimpleOutlineLayout) rootView, imgCover,
                    txtSubTitle, txtTitle);
        }
        // For example, with img_cover and txt_subTitle found but txt_title absent, id is
        // R.id.txt_title, which getResourceName spells out for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
