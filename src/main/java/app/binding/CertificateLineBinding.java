/*
 * Holds typed, final references to the views of one item layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind, or a caller
 * passes an existing tree straight to bind. bind resolves each required id under the root and
 * builds the instance through the constructor, or throws naming the first missing id. The views
 * form three parallel sets suffixed 0, 1 and 2, plus one table view, all under a ConstraintLayout
 * root that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * item_individual_certificate_line
 *
 */
public final class CertificateLineBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so binding a tree whose top view is not a ConstraintLayout
     * fails with ClassCastException before any field is set.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * coverBottom0 through txtTitle2 form three parallel sets, one per suffix 0, 1 and 2. Each set
     * holds a cover top and bottom, a group, a holder, an image, an item, a plate, an active-time
     * text and a title text, so code updating one set should use only fields with the same suffix.
     */
    @NonNull
    public final View coverBottom0;

    @NonNull
    public final View coverBottom1;

    @NonNull
    public final View coverBottom2;

    @NonNull
    public final View coverTop0;

    @NonNull
    public final View coverTop1;

    @NonNull
    public final View coverTop2;

    /**
     * Group is a ConstraintLayout helper that applies visibility and elevation changes to the
     * views it references. The referenced ids come from the layout resource, not from this class.
     */
    @NonNull
    public final Group group0;

    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final View holder0;

    @NonNull
    public final View holder1;

    @NonNull
    public final View holder2;

    @NonNull
    public final ImageView img0;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final View item0;

    @NonNull
    public final View item1;

    @NonNull
    public final View item2;

    @NonNull
    public final View plate0;

    @NonNull
    public final View plate1;

    @NonNull
    public final View plate2;

    /**
     * The only view outside the three suffixed sets, apart from root.
     */
    @NonNull
    public final View table;

    @NonNull
    public final TextView txtActiveTime0;

    @NonNull
    public final TextView txtActiveTime1;

    @NonNull
    public final TextView txtActiveTime2;

    @NonNull
    public final TextView txtTitle0;

    @NonNull
    public final TextView txtTitle1;

    @NonNull
    public final TextView txtTitle2;

    /**
     * Stores each argument as given, with no lookup or check. The NonNull annotations document the
     * contract but do not enforce it, so any caller other than bind must pass views from one tree
     * to keep the sets consistent.
     */
    public CertificateLineBinding(@NonNull ConstraintLayout root, @NonNull View coverBottom0,
            @NonNull View coverBottom1, @NonNull View coverBottom2, @NonNull View coverTop0,
            @NonNull View coverTop1, @NonNull View coverTop2, @NonNull Group group0,
            @NonNull Group group1, @NonNull Group group2, @NonNull View holder0,
            @NonNull View holder1, @NonNull View holder2, @NonNull ImageView img0,
            @NonNull ImageView img1, @NonNull ImageView img2, @NonNull View item0,
            @NonNull View item1, @NonNull View item2, @NonNull View plate0, @NonNull View plate1,
            @NonNull View plate2, @NonNull View table, @NonNull TextView txtActiveTime0,
            @NonNull TextView txtActiveTime1, @NonNull TextView txtActiveTime2,
            @NonNull TextView txtTitle0, @NonNull TextView txtTitle1,
            @NonNull TextView txtTitle2) {
        this.root = root;
        this.coverBottom0 = coverBottom0;
        this.coverBottom1 = coverBottom1;
        this.coverBottom2 = coverBottom2;
        this.coverTop0 = coverTop0;
        this.coverTop1 = coverTop1;
        this.coverTop2 = coverTop2;
        this.group0 = group0;
        this.group1 = group1;
        this.group2 = group2;
        this.holder0 = holder0;
        this.holder1 = holder1;
        this.holder2 = holder2;
        this.img0 = img0;
        this.img1 = img1;
        this.img2 = img2;
        this.item0 = item0;
        this.item1 = item1;
        this.item2 = item2;
        this.plate0 = plate0;
        this.plate1 = plate1;
        this.plate2 = plate2;
        this.table = table;
        this.txtActiveTime0 = txtActiveTime0;
        this.txtActiveTime1 = txtActiveTime1;
        this.txtActiveTime2 = txtActiveTime2;
        this.txtTitle0 = txtTitle0;
        this.txtTitle1 = txtTitle1;
        this.txtTitle2 = txtTitle2;
    }

    /**
     * Returns the ConstraintLayout fixed at construction, so repeated calls always yield the same
     * view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Passes no parent, so the inflater has no container to build layout params from and the
     * root's layout_ attributes are not applied at inflation.
     */
    @NonNull
    public static CertificateLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static CertificateLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the inflater create layout params for
        // that parent. It still returns the layout's own top view rather than parent, and bind
        // needs that view to search its children.
        View root = inflater.inflate(R.layout.item_individual_certificate_line, parent, false);
        if (attachToParent) {
            // Adding the view here after inflation gives the same result as letting the inflater
            // attach it, while root keeps pointing at the inflated view.
            parent.addView(root);
        }
        // A layout lacking any required id makes bind throw, so this either returns a complete
        // binding or propagates that exception.
        return bind(root);
    }

    @NonNull
    public static CertificateLineBinding bind(@NonNull View rootView) {
        // Always holds the id most recently looked up, so after a break it names the view that
        // could not be found.
        int id;
        // Every failed lookup breaks out of this labeled block to one shared error path. Reaching
        // the return at its end means all 28 lookups succeeded.
        missingId: {
            id = R.id.coverBottom0;
            // findChildViewById searches the descendants of rootView but not rootView itself, and
            // returns null when nothing matches or rootView is not a ViewGroup.
            View coverBottom0 = ViewBindings.findChildViewById(rootView, id);
            if (coverBottom0 == null) {
                break missingId;
            }

            id = R.id.coverBottom1;
            View coverBottom1 = ViewBindings.findChildViewById(rootView, id);
            if (coverBottom1 == null) {
                break missingId;
            }

            id = R.id.coverBottom2;
            View coverBottom2 = ViewBindings.findChildViewById(rootView, id);
            if (coverBottom2 == null) {
                break missingId;
            }

            id = R.id.coverTop0;
            View coverTop0 = ViewBindings.findChildViewById(rootView, id);
            if (coverTop0 == null) {
                break missingId;
            }

            id = R.id.coverTop1;
            View coverTop1 = ViewBindings.findChildViewById(rootView, id);
            if (coverTop1 == null) {
                break missingId;
            }

            id = R.id.coverTop2;
            View coverTop2 = ViewBindings.findChildViewById(rootView, id);
            if (coverTop2 == null) {
                break missingId;
            }

            id = R.id.group0;
            // The found view is cast to Group at this assignment. A view with this id of another
            // class throws ClassCastException instead of taking the missing-id path, and the same
            // holds for the ImageView and TextView lookups below.
            Group group0 = ViewBindings.findChildViewById(rootView, id);
            if (group0 == null) {
                break missingId;
            }

            id = R.id.group1;
            Group group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group2;
            Group group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.holder0;
            View holder0 = ViewBindings.findChildViewById(rootView, id);
            if (holder0 == null) {
                break missingId;
            }

            id = R.id.holder1;
            View holder1 = ViewBindings.findChildViewById(rootView, id);
            if (holder1 == null) {
                break missingId;
            }

            id = R.id.holder2;
            View holder2 = ViewBindings.findChildViewById(rootView, id);
            if (holder2 == null) {
                break missingId;
            }

            id = R.id.img0;
            ImageView img0 = ViewBindings.findChildViewById(rootView, id);
            if (img0 == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.item0;
            View item0 = ViewBindings.findChildViewById(rootView, id);
            if (item0 == null) {
                break missingId;
            }

            id = R.id.item1;
            View item1 = ViewBindings.findChildViewById(rootView, id);
            if (item1 == null) {
                break missingId;
            }

            id = R.id.item2;
            View item2 = ViewBindings.findChildViewById(rootView, id);
            if (item2 == null) {
                break missingId;
            }

            id = R.id.plate0;
            View plate0 = ViewBindings.findChildViewById(rootView, id);
            if (plate0 == null) {
                break missingId;
            }

            id = R.id.plate1;
            View plate1 = ViewBindings.findChildViewById(rootView, id);
            if (plate1 == null) {
                break missingId;
            }

            id = R.id.plate2;
            View plate2 = ViewBindings.findChildViewById(rootView, id);
            if (plate2 == null) {
                break missingId;
            }

            id = R.id.table;
            View table = ViewBindings.findChildViewById(rootView, id);
            if (table == null) {
                break missingId;
            }

            // The lookup ids use underscores, as in txt_activeTime0, while the field names omit
            // them. Renaming an id in the layout needs the matching change here.
            id = R.id.txt_activeTime0;
            TextView txtActiveTime0 = ViewBindings.findChildViewById(rootView, id);
            if (txtActiveTime0 == null) {
                break missingId;
            }

            id = R.id.txt_activeTime1;
            TextView txtActiveTime1 = ViewBindings.findChildViewById(rootView, id);
            if (txtActiveTime1 == null) {
                break missingId;
            }

            id = R.id.txt_activeTime2;
            TextView txtActiveTime2 = ViewBindings.findChildViewById(rootView, id);
            if (txtActiveTime2 == null) {
                break missingId;
            }

            id = R.id.txt_title0;
            TextView txtTitle0 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle0 == null) {
                break missingId;
            }

            id = R.id.txt_title1;
            TextView txtTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle1 == null) {
                break missingId;
            }

            id = R.id.txt_title2;
            TextView txtTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle2 == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order exactly. Many share the type
            // View, so reordering one list without the other would swap views silently with no
            // compile error.
            return new CertificateLineBinding((ConstraintLayout) rootView, coverBottom0,
                    coverBottom1, coverBottom2, coverTop0, coverTop1, coverTop2, group0, group1,
                    group2, holder0, holder1, holder2, img0, img1, img2, item0, item1, item2,
                    plate0, plate1, plate2, table, txtActiveTime0, txtActiveTime1, txtActiveTime2,
                    txtTitle0, txtTitle1, txtTitle2);
        }
        // Reached only through a break. getResourceName turns the failing id into its full
        // package:type/entry name for the message, and itself throws Resources.NotFoundException
        // if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as a NullPointerException, so a caller that handles a missing view
        // must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
