/*
 * Binds the item_teen_ladder_answer_and_ask layout and exposes a level icon, level text, status
 * text and title text under a ConstraintLayout root. inflate creates the views and hands the root
 * to bind. bind resolves the four children in a fixed order and either returns the holder or
 * throws a NullPointerException for the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DorbeLorAnswerAskItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvTitle;

    public DorbeLorAnswerAskItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLevel, @NonNull TextView tvLevel, @NonNull TextView tvStatus,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivLevel = ivLevel;
        this.tvLevel = tvLevel;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DorbeLorAnswerAskItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DorbeLorAnswerAskItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params. Attaching happens by hand afterwards, so
        // bind receives the item root and not the parent. A true attachToParent requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_teen_ladder_answer_and_ask, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DorbeLorAnswerAskItemBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // Unlike the other three ids, this one is read from com.folioreader.R. The lookup
            // matches by the int value, so the layout's title view must carry that same id.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here; a different root class throws
            // ClassCastException.
            return new DorbeLorAnswerAskItemBinding((ConstraintLayout) rootView, ivLevel, tvLevel,
                    tvStatus, tvTitle);
        }
        // For example, with iv_level and tv_level present but tv_status absent, the loop exits
        // with id equal to R.id.tv_status, and that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
