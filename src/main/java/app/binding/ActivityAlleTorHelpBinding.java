/*
 * Gives typed access to the views of the activity_star_exchange_help layout. The inflate methods
 * build the view tree and pass its root to bind. bind looks up five required children by ID and
 * passes them, together with the root, to the constructor. A child that is not found stops
 * construction with an exception, so a returned instance has every field set and none of them
 * null. getRoot hands the ConstraintLayout root to whatever displays the screen.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

/**
 * Every field is public and final, is set once by the constructor, and keeps pointing at the same
 * view for the life of the instance.
 */
public final class ActivityAlleTorHelpBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBindWechat;

    @NonNull
    public final ConstraintLayout llContactTeacher;

    @NonNull
    public final RecyclerView rvFlow;

    @NonNull
    public final TopbarLayout topbar;

    @NonNull
    public final TextView tvContactTeacher;

    public ActivityAlleTorHelpBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgBindWechat, @NonNull ConstraintLayout llContactTeacher,
            @NonNull RecyclerView rvFlow, @NonNull TopbarLayout topbar,
            @NonNull TextView tvContactTeacher) {
        this.rootView = rootView;
        this.imgBindWechat = imgBindWechat;
        this.llContactTeacher = llContactTeacher;
        this.rvFlow = rvFlow;
        this.topbar = topbar;
        this.tvContactTeacher = tvContactTeacher;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment, so the inflated root gets no layout params from
     * a container.
     */
    @NonNull
    public static ActivityAlleTorHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlleTorHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // params. Attachment, when asked for, happens through the explicit addView. Passing
        // attachToParent as true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.activity_star_exchange_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlleTorHelpBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the ID that was not
        // found. Lookups run in a fixed order, so only the first absent view is reported; if only
        // rv_flow is absent, the first two lookups succeed and rv_flow's ID reaches the message.
        int id;
        missingId: {
            id = R.id.img_bind_wechat;
            ImageView imgBindWechat = ViewBindings.findChildViewById(rootView, id);
            if (imgBindWechat == null) {
                break missingId;
            }

            id = R.id.ll_contact_teacher;
            ConstraintLayout llContactTeacher = ViewBindings.findChildViewById(rootView, id);
            if (llContactTeacher == null) {
                break missingId;
            }

            id = R.id.rv_flow;
            RecyclerView rvFlow = ViewBindings.findChildViewById(rootView, id);
            if (rvFlow == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv_contact_teacher;
            TextView tvContactTeacher = ViewBindings.findChildViewById(rootView, id);
            if (tvContactTeacher == null) {
                break missingId;
            }

            // The root is cast without a check. A root that is not a ConstraintLayout raises
            // ClassCastException here instead of the missing-view error.
            return new ActivityAlleTorHelpBinding((ConstraintLayout) rootView, imgBindWechat,
                    llContactTeacher, rvFlow, topbar, tvContactTeacher);
        }
        // Reached only through a break. It turns the numeric ID left in id into its resource name,
        // so the exception message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
