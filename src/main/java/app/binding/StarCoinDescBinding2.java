/*
 * Binds item_star_coin_desc, which holds an answer icon, a question icon, content text and title
 * text under a ConstraintLayout root. inflate builds the views and passes the root to bind. bind
 * resolves the four children in a fixed order and either returns the holder or throws a
 * NullPointerException for the first one that is missing.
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

public final class StarCoinDescBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAnswerIcon;

    @NonNull
    public final ImageView ivQuestionIcon;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    public StarCoinDescBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivAnswerIcon, @NonNull ImageView ivQuestionIcon,
            @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAnswerIcon = ivAnswerIcon;
        this.ivQuestionIcon = ivQuestionIcon;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StarCoinDescBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not applied against a container
        // until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarCoinDescBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params, but attaching is done by hand afterwards so that
        // bind sees the item root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_star_coin_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarCoinDescBinding2 bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception can name the missing one.
        int id;
        missingId: {
            id = R.id.iv_answer_icon;
            ImageView ivAnswerIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivAnswerIcon == null) {
                break missingId;
            }

            id = R.id.iv_question_icon;
            ImageView ivQuestionIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivQuestionIcon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // This id comes from com.folioreader.R, not from the app's R like the other three. The
            // layout's title view must therefore carry that library id value to be found.
            id = com.folioreader.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; another root class throws
            // ClassCastException.
            return new StarCoinDescBinding2((ConstraintLayout) rootView, ivAnswerIcon,
                    ivQuestionIcon, tvContent, tvTitle);
        }
        // For example, if both icons are found but tv_content is not, id holds R.id.tv_content and
        // the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
