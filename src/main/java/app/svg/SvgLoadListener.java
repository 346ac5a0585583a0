/*
 * Glide listener for PictureDrawable loads. It puts an ImageViewTarget's view on a software layer
 * when the drawable is ready and resets the layer type when a load fails. Both callbacks return
 * false, so Glide still applies its usual result or error handling.
 */
package app.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

public class SvgLoadListener implements RequestListener<PictureDrawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        // Resets the layer type, so a view set to software by an earlier load does not keep it.
        if (target instanceof ImageViewTarget) {
            ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_NONE, null);
        } else if (target instanceof SimpleTarget) {

        }
        // Returning false lets Glide go on to its normal failure handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // A software layer makes the view draw the PictureDrawable's recorded Picture in software.
        // Other target types are left unchanged.
        if (target instanceof ImageViewTarget) {
            ((ImageViewTarget<?>) target).getView().setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
        /*假如return false的话，那么这个Drawable将被设置到ImageView中去，如果return true的话，那么就不会被设置进ImageView，需要我们手动去设置,譬如加载GIF的时候*/
        return false;

    }
}
