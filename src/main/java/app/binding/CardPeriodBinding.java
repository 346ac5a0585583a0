/*
 * Wraps the card_period layout, whose root is a ConstraintLayout, in an object that holds typed
 * references to five child views. Control runs one way: inflate creates the hierarchy, optionally
 * adds it to a parent, and passes it to bind. Bind looks up each child, then either constructs the
 * instance or throws if a child is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * A view binding class for the {@code card_period } layout. Each field represents a reference to a view
 * inside the layout. These view references will never be {@code null} after a proper inflation.
 * Inflate a new instance using {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} or bind to a view hierarchy using {@link #bind(View)}.
 */
public final class CardPeriodBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView periodTitle;

    @NonNull
    public final View leftView;

    @NonNull
    public final View rightView;

    public CardPeriodBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftIcon,
                             @NonNull ImageView rightIcon, @NonNull TextView periodTitle,
                             @NonNull View leftView, @NonNull View rightView) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.periodTitle = periodTitle;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout parameters from a parent and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardPeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The layout is inflated with attachToRoot false so that the returned view is the layout's
        // own root and not the parent. That root is what bind must receive. When attachToParent is
        // true, addView does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.card_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardPeriodBinding bind(@NonNull View rootView) {
        // Break out with the id of the first required child that is missing.
        int missingId;
        // Each failed lookup stores its id and breaks out. The first absent child, in the order
        // iv_left, iv_right, tv_period_title, view_left, view_right, therefore decides the
        // message. For example, if only view_right is missing, the first four lookups succeed and
        // view_right is reported.
        missingId: {
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, R.id.iv_left);
            if (leftIcon == null) {
                missingId = R.id.iv_left;
                break missingId;
            }

            ImageView rightIcon = ViewBindings.findChildViewById(rootView, R.id.iv_right);
            if (rightIcon == null) {
                missingId = R.id.iv_right;
                break missingId;
            }

            TextView periodTitle = ViewBindings.findChildViewById(rootView, R.id.tv_period_title);
            if (periodTitle == null) {
                missingId = R.id.tv_period_title;
                break missingId;
            }

            View leftView = ViewBindings.findChildViewById(rootView, R.id.view_left);
            if (leftView == null) {
                missingId = R.id.view_left;
                break missingId;
            }

            View rightView = ViewBindings.findChildViewById(rootView, R.id.view_right);
            if (rightView == null) {
                missingId = R.id.view_right;
                break missingId;
            }

            // The cast happens only after every child is found. A root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view exception.
            return new CardPeriodBinding((ConstraintLayout) rootView, leftIcon, rightIcon, periodTitle, leftView,
                    rightView);
        }
        // The stored id is converted to its resource name for the NullPointerException message. A
        // return always comes before this point unless a break occurred.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
