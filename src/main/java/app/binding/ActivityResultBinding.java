/*
 * Gives typed access to the views of the activity_result layout: an app bar, a toolbar, two
 * images, a list inside a refresh layout and a relative layout, all under a ConstraintLayout root.
 * inflate builds the tree and hands the root to bind. bind resolves each child by ID, one after
 * another, and builds the instance only once all seven are found. A missing child ends bind with
 * an exception naming its resource, so callers never receive a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.brimemex.dls.marble.R;

/**
 * The fields are set only through the constructor. bind is the usual way in, because it checks
 * that each view exists before construction.
 */
public final class ActivityResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appbarPaintingHeader;

    @NonNull
    public final AppCompatImageView imCrop;

    @NonNull
    public final AppCompatImageView imResultImg;

    @NonNull
    public final RecyclerView recyclerviewShowpaintings;

    /**
     * The children may sit at any depth below the root, since the lookup searches the whole tree
     * under it and not only direct children.
     */
    @NonNull
    public final RelativeLayout relaUcropImage;

    @NonNull
    public final SimpleRefreshLayout simpleRefreshLayoutShowPaintings;

    @NonNull
    public final Toolbar toolbar;

    public ActivityResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbarPaintingHeader, @NonNull AppCompatImageView imCrop,
            @NonNull AppCompatImageView imResultImg, @NonNull RecyclerView recyclerviewShowpaintings,
            @NonNull RelativeLayout relaUcropImage,
            @NonNull SimpleRefreshLayout simpleRefreshLayoutShowPaintings,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appbarPaintingHeader = appbarPaintingHeader;
        this.imCrop = imCrop;
        this.imResultImg = imResultImg;
        this.recyclerviewShowpaintings = recyclerviewShowpaintings;
        this.relaUcropImage = relaUcropImage;
        this.simpleRefreshLayoutShowPaintings = simpleRefreshLayoutShowPaintings;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate with a null parent and no attachment, so the root carries no layout
     * params from a container.
     */
    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view. A non-null parent supplies layout params, and
        // addView attaches the view only on request. A true flag with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResultBinding bind(@NonNull View rootView) {
        // Each step writes the ID it is about to look for into id before searching. A break
        // therefore leaves id holding the first ID that was not found, and later lookups are
        // skipped.
        int id;
        missingId: {
            id = R.id.appbar_painting_header;
            AppBarLayout appbarPaintingHeader = ViewBindings.findChildViewById(rootView, id);
            if (appbarPaintingHeader == null) {
                break missingId;
            }

            id = R.id.im_crop;
            AppCompatImageView imCrop = ViewBindings.findChildViewById(rootView, id);
            if (imCrop == null) {
                break missingId;
            }

            id = R.id.im_result_img;
            AppCompatImageView imResultImg = ViewBindings.findChildViewById(rootView, id);
            if (imResultImg == null) {
                break missingId;
            }

            id = R.id.recyclerview_showpaintings;
            RecyclerView recyclerviewShowpaintings = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewShowpaintings == null) {
                break missingId;
            }

            id = R.id.rela_ucrop_image;
            RelativeLayout relaUcropImage = ViewBindings.findChildViewById(rootView, id);
            if (relaUcropImage == null) {
                break missingId;
            }

            // The resource ID keeps its mixed-case spelling, and the field name is derived from
            // it. If the ID is renamed in the layout, this lookup and the field name both change.
            id = R.id.simpleRefreshLayout_showPaintings;
            SimpleRefreshLayout simpleRefreshLayoutShowPaintings = ViewBindings.findChildViewById(rootView, id);
            if (simpleRefreshLayoutShowPaintings == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout without a check. Any other root type throws
            // ClassCastException here instead of reaching the missing-view error.
            return new ActivityResultBinding((ConstraintLayout) rootView, appbarPaintingHeader,
                    imCrop, imResultImg, recyclerviewShowpaintings, relaUcropImage,
                    simpleRefreshLayoutShowPaintings, toolbar);
        }
        // Reached only through a break. The ID left in id becomes a resource name, so the message
        // identifies the absent child by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
