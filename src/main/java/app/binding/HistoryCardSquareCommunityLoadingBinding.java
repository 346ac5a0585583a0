/*
 * Binds the history_card_square_community_loading layout, a ConstraintLayout that holds eleven
 * plain views and one Barrier. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up all twelve children by id in a fixed order. A binding is built only when every
 * lookup succeeds; the first missing id stops the lookups and is reported in the exception.
 * Because most children are typed as plain View, callers can use only View methods on them, such
 * as visibility or background.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryCardSquareCommunityLoadingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    /**
     * Each child except barrier is held as a plain View, since the binding does not need a more
     * specific type for it.
     */
    @NonNull
    public final View avatar;

    /**
     * A ConstraintLayout Barrier takes its position from the views it references; it is kept here
     * like the other children.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final View name;

    @NonNull
    public final View pic1;

    @NonNull
    public final View pic2;

    @NonNull
    public final View pic3;

    @NonNull
    public final View tail;

    @NonNull
    public final View text1;

    @NonNull
    public final View text2;

    @NonNull
    public final View viewBar;

    @NonNull
    public final View viewLike1;

    @NonNull
    public final View viewLike2;

    public HistoryCardSquareCommunityLoadingBinding(@NonNull ConstraintLayout root,
                                                    @NonNull View avatar,
                                                    @NonNull Barrier barrier,
                                                    @NonNull View name,
                                                    @NonNull View pic1,
                                                    @NonNull View pic2,
                                                    @NonNull View pic3,
                                                    @NonNull View tail,
                                                    @NonNull View text1,
                                                    @NonNull View text2,
                                                    @NonNull View viewBar,
                                                    @NonNull View viewLike1,
                                                    @NonNull View viewLike2) {
        this.root = root;
        this.avatar = avatar;
        this.barrier = barrier;
        this.name = name;
        this.pic1 = pic1;
        this.pic2 = pic2;
        this.pic3 = pic3;
        this.tail = tail;
        this.text1 = text1;
        this.text2 = text2;
        this.viewBar = viewBar;
        this.viewLike1 = viewLike1;
        this.viewLike2 = viewLike2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HistoryCardSquareCommunityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is built detached and with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryCardSquareCommunityLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching gives correct layout params; the view is
        // attached below only when attachToParent is true.
        View root = inflater.inflate(R.layout.history_card_square_community_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryCardSquareCommunityLoadingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so on a break the throw reports
        // exactly the child that was not found.
        missingId: {
            id = R.id.avatar;
            // Plain View lookups need no cast, because findChildViewById returns a View.
            View avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.name;
            View name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.pic1;
            View pic1 = ViewBindings.findChildViewById(rootView, id);
            if (pic1 == null) {
                break missingId;
            }

            id = R.id.pic2;
            View pic2 = ViewBindings.findChildViewById(rootView, id);
            if (pic2 == null) {
                break missingId;
            }

            id = R.id.pic3;
            View pic3 = ViewBindings.findChildViewById(rootView, id);
            if (pic3 == null) {
                break missingId;
            }

            id = R.id.tail;
            View tail = ViewBindings.findChildViewById(rootView, id);
            if (tail == null) {
                break missingId;
            }

            id = R.id.text1;
            View text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            // This id comes from a different R class than the other lookups, so the layout's text2
            // view must carry that id for the lookup to succeed.
            id = com.lihang.R.id.text2;
            View text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.view_bar;
            View viewBar = ViewBindings.findChildViewById(rootView, id);
            if (viewBar == null) {
                break missingId;
            }

            id = R.id.view_like1;
            View viewLike1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLike1 == null) {
                break missingId;
            }

            id = R.id.view_like2;
            View viewLike2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLike2 == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new HistoryCardSquareCommunityLoadingBinding((ConstraintLayout) rootView, avatar,
                    barrier, name, pic1, pic2, pic3, tail, text1, text2, viewBar, viewLike1,
                    viewLike2);
        }
        // For example, a layout without view_like2 gets through the first eleven checks, and the
        // message ends with the name of view_like2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
