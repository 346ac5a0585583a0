/*
 * Gives typed access to the activity_ws_question_book_test layout: a ConstraintLayout root and
 * eleven child views. Those children include two FragmentContainerView hosts, two constraint
 * Groups, and several image and text views. Both inflate overloads inflate the layout, optionally
 * attach it, and then call bind. Bind resolves the eleven children one by one and constructs the
 * binding only when all are present. Otherwise it throws with the first missing id. The references
 * never change after construction.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.AlphaEffectButton;

/**
 * A view binding class for the {@code activity_ws_question_book_test } layout. Each field represents a reference to a view
 * inside the layout. These view references will never be {@code null} after a proper inflation.
 * Inflate a new instance using {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup,
 * boolean)} or bind to a view hierarchy using {@link #bind(View)}.
 */
public final class WsQuestionBookTestBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlphaEffectButton backButton;

    /**
     * This field is resolved through an id constant from com.view.text.R, not from the app's own R
     * class.
     */
    @NonNull
    public final FragmentContainerView container;

    /**
     * This is a second fragment host, separate from container and looked up under
     * container_fullscreen. Both must exist for bind to succeed.
     */
    @NonNull
    public final FragmentContainerView containerFullscreen;

    @NonNull
    public final View countDownCover;

    /**
     * A ConstraintLayout Group is itself a View in the hierarchy, so it is found by id like any
     * other child. The same applies to topBarGroup.
     */
    @NonNull
    public final Group countDownGroup;

    @NonNull
    public final Group topBarGroup;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView countDownIcon;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final TextView deleteWrongTips;

    @NonNull
    public final TextView wrongBookTestText;

    public WsQuestionBookTestBinding(@NonNull ConstraintLayout rootView, @NonNull AlphaEffectButton backButton,
                                     @NonNull FragmentContainerView container,
                                     @NonNull FragmentContainerView containerFullscreen,
                                     @NonNull View countDownCover, @NonNull Group countDownGroup,
                                     @NonNull Group topBarGroup, @NonNull ImageView backgroundImage,
                                     @NonNull ImageView countDownIcon, @NonNull TextView countDownText,
                                     @NonNull TextView deleteWrongTips, @NonNull TextView wrongBookTestText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.container = container;
        this.containerFullscreen = containerFullscreen;
        this.countDownCover = countDownCover;
        this.countDownGroup = countDownGroup;
        this.topBarGroup = topBarGroup;
        this.backgroundImage = backgroundImage;
        this.countDownIcon = countDownIcon;
        this.countDownText = countDownText;
        this.deleteWrongTips = deleteWrongTips;
        this.wrongBookTestText = wrongBookTestText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WsQuestionBookTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment. The caller receives an unattached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WsQuestionBookTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The layout is inflated with attachToRoot false, so the value passed to bind is the
        // layout's root rather than the parent. Attachment, if requested, is done by addView,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_ws_question_book_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WsQuestionBookTestBinding bind(@NonNull View rootView) {
        // Break out with the id of the first required child that is missing.
        int missingId;
        // The eleven lookups run in declaration order. The first one that returns null stores its
        // id and breaks out of this labeled block, skipping the constructor. For example, if both
        // btn_back and tv_count_down are absent, btn_back is the one reported, and the later
        // lookups are never made.
        missingId: {
            AlphaEffectButton backButton = ViewBindings.findChildViewById(rootView, R.id.btn_back);
            if (backButton == null) {
                missingId = R.id.btn_back;
                break missingId;
            }

            // The id constant is read from com.view.text.R. The lookup and, on failure, the error
            // message both use that constant.
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, com.view.text.R.id.container);
            if (container == null) {
                missingId = com.view.text.R.id.container;
                break missingId;
            }

            FragmentContainerView containerFullscreen = ViewBindings.findChildViewById(rootView, R.id.container_fullscreen);
            if (containerFullscreen == null) {
                missingId = R.id.container_fullscreen;
                break missingId;
            }

            View countDownCover = ViewBindings.findChildViewById(rootView, R.id.count_down_cover);
            if (countDownCover == null) {
                missingId = R.id.count_down_cover;
                break missingId;
            }

            // A missing group_count_down stops the binding even though the countdown views
            // themselves are looked up later.
            Group countDownGroup = ViewBindings.findChildViewById(rootView, R.id.group_count_down);
            if (countDownGroup == null) {
                missingId = R.id.group_count_down;
                break missingId;
            }

            Group topBarGroup = ViewBindings.findChildViewById(rootView, R.id.group_top_bar);
            if (topBarGroup == null) {
                missingId = R.id.group_top_bar;
                break missingId;
            }

            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, R.id.img_background);
            if (backgroundImage == null) {
                missingId = R.id.img_background;
                break missingId;
            }

            ImageView countDownIcon = ViewBindings.findChildViewById(rootView, R.id.iv_count_down);
            if (countDownIcon == null) {
                missingId = R.id.iv_count_down;
                break missingId;
            }

            TextView countDownText = ViewBindings.findChildViewById(rootView, R.id.tv_count_down);
            if (countDownText == null) {
                missingId = R.id.tv_count_down;
                break missingId;
            }

            TextView deleteWrongTips = ViewBindings.findChildViewById(rootView, R.id.tv_delete_wrong_tips);
            if (deleteWrongTips == null) {
                missingId = R.id.tv_delete_wrong_tips;
                break missingId;
            }

            TextView wrongBookTestText = ViewBindings.findChildViewById(rootView, R.id.tv_wrong_book_test);
            if (wrongBookTestText == null) {
                missingId = R.id.tv_wrong_book_test;
                break missingId;
            }

            // The root is cast only after all children are found. A root that is not a
            // ConstraintLayout throws ClassCastException at this point.
            return new WsQuestionBookTestBinding((ConstraintLayout) rootView, backButton, container,
                    containerFullscreen, countDownCover, countDownGroup, topBarGroup, backgroundImage, countDownIcon,
                    countDownText, deleteWrongTips, wrongBookTestText);
        }
        // This point is reached only after a break. The stored id is converted to its resource
        // name for the NullPointerException message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
