/*
 * Binds a layout whose root is a LinearLayout to typed references for seven views: two text
 * inputs, a frame, two image views, a TopbarLayout and a TextView. The inflate methods build the
 * tree detached, attach it when asked, and then call bind, which also works on a tree inflated
 * elsewhere. bind resolves the seven ids in order and throws on the first one it cannot find,
 * naming it, so a returned binding has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class QuestionFeedbackBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText contactWayInput;

    @NonNull
    public final EditText questionDescInput;

    /**
     * Field names here differ from their ids: this one is found as fl_add_pic, and commitText as
     * tv_commit. The layout must provide the id, not the field name.
     */
    @NonNull
    public final FrameLayout picContainer;

    @NonNull
    public final ImageView deletePicButton;

    @NonNull
    public final ImageView uploadPicButton;

    @NonNull
    public final TopbarLayout topBar;

    @NonNull
    public final TextView commitText;

    public QuestionFeedbackBinding(@NonNull LinearLayout rootView,
            @NonNull EditText contactWayInput, @NonNull EditText questionDescInput,
            @NonNull FrameLayout picContainer, @NonNull ImageView deletePicButton,
            @NonNull ImageView uploadPicButton, @NonNull TopbarLayout topBar,
            @NonNull TextView commitText) {
        this.rootView = rootView;
        this.contactWayInput = contactWayInput;
        this.questionDescInput = questionDescInput;
        this.picContainer = picContainer;
        this.deletePicButton = deletePicButton;
        this.uploadPicButton = uploadPicButton;
        this.topBar = topBar;
        this.commitText = commitText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup stops the block at its first miss. For example, with iv_upload_pic absent, the
     * four lookups before it succeed, topbar and tv_commit are never tried, and the message
     * carries the full resource name of iv_upload_pic.
     */
    @NonNull
    public static QuestionFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.et_contact_way;
            EditText contactWayInput = ViewBindings.findChildViewById(rootView, R.id.et_contact_way);
            if (contactWayInput == null) {
                break missingId;
            }

            id = R.id.et_question_desc;
            EditText questionDescInput = ViewBindings.findChildViewById(rootView, R.id.et_question_desc);
            if (questionDescInput == null) {
                break missingId;
            }

            id = R.id.fl_add_pic;
            FrameLayout picContainer = ViewBindings.findChildViewById(rootView, R.id.fl_add_pic);
            if (picContainer == null) {
                break missingId;
            }

            id = R.id.iv_delete_pic;
            ImageView deletePicButton = ViewBindings.findChildViewById(rootView, R.id.iv_delete_pic);
            if (deletePicButton == null) {
                break missingId;
            }

            id = R.id.iv_upload_pic;
            ImageView uploadPicButton = ViewBindings.findChildViewById(rootView, R.id.iv_upload_pic);
            if (uploadPicButton == null) {
                break missingId;
            }

            id = R.id.topbar;
            TopbarLayout topBar = ViewBindings.findChildViewById(rootView, R.id.topbar);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView commitText = ViewBindings.findChildViewById(rootView, R.id.tv_commit);
            if (commitText == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root class throws
            // ClassCastException here, after the seven lookups have succeeded.
            return new QuestionFeedbackBinding((LinearLayout) rootView, contactWayInput,
                    questionDescInput, picContainer, deletePicButton, uploadPicButton, topBar,
                    commitText);
        }
        // Reached only through a break, so id holds the value set just before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static QuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params without the tree being attached. A true
        // attachToParent needs that parent, since addView is called on it, and an exception from
        // bind then leaves the root already added.
        View root = inflater.inflate(R.layout.activity_question_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
