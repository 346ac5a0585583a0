/*
 * Binds the pillar_body_view layout into an existing parent instead of a new root. inflate adds
 * the layout's views to parent, and bind then searches parent for an anchor view, a body image, a
 * Lottie animation, a GL texture view and a static image. The binding's root is the parent passed
 * in, typed only as View. bind resolves the five ids in order and throws with the first one that
 * is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.earthview.GLTextureView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PillarBodyBinding implements ViewBinding {
    /**
     * Holds whatever view bind was given. After inflate this is the caller's parent, so getRoot
     * does not return a view created here.
     */
    @NonNull
    public final View rootView;

    /**
     * Only its presence is checked, so it stays a plain View.
     */
    @NonNull
    public final View anchor;

    @NonNull
    public final ImageView body;

    @NonNull
    public final LottieAnimationView bottomAnim;

    @NonNull
    public final GLTextureView bottomEarth;

    @NonNull
    public final ImageView bottomEarthStatic;

    public PillarBodyBinding(@NonNull View rootView, @NonNull View anchor, @NonNull ImageView body,
            @NonNull LottieAnimationView bottomAnim, @NonNull GLTextureView bottomEarth,
            @NonNull ImageView bottomEarthStatic) {
        this.rootView = rootView;
        this.anchor = anchor;
        this.body = body;
        this.bottomAnim = bottomAnim;
        this.bottomEarth = bottomEarth;
        this.bottomEarthStatic = bottomEarthStatic;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PillarBodyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Backs the NonNull parameter at runtime, failing with the message parent before any
        // inflation. This is the only inflate overload, so every inflate needs a parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. The view it returns is
        // not kept, because the children are reached by searching parent.
        inflater.inflate(R.layout.pillar_body_view, parent);
        // bind gets parent, so its lookups cover all of parent's children. A view that was already
        // in parent with a matching id can be picked up too.
        return bind(parent);
    }

    @NonNull
    public static PillarBodyBinding bind(@NonNull View rootView) {
        // A missing view breaks out to the error below with its id.
        int id;
        // Example: if anchor and body resolve but bottom_anim does not, id is R.id.bottom_anim,
        // the message names it, and bottom_earth and bottom_earth_static go unchecked.
        missingId: {
            id = R.id.anchor;
            View anchor = ViewBindings.findChildViewById(rootView, id);
            if (anchor == null) {
                break missingId;
            }

            id = R.id.body;
            ImageView body = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.bottom_anim;
            LottieAnimationView bottomAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (bottomAnim == null) {
                break missingId;
            }

            id = R.id.bottom_earth;
            GLTextureView bottomEarth = (GLTextureView) ViewBindings.findChildViewById(rootView, id);
            if (bottomEarth == null) {
                break missingId;
            }

            id = R.id.bottom_earth_static;
            ImageView bottomEarthStatic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomEarthStatic == null) {
                break missingId;
            }

            // rootView is stored without a cast, so any View type works as the root here.
            return new PillarBodyBinding(rootView, anchor, body, bottomAnim, bottomEarth,
                    bottomEarthStatic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
