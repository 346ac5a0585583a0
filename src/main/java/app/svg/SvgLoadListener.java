package app.svg;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import ge.e_2;

import he.j_2;
import he.n_2;
import he.p_2;

public class SvgLoadListener implements e_2<PictureDrawable> {
    @Override
    public boolean b(GlideException e, Object model, p_2<PictureDrawable> target, boolean isFirstResource) {
        // Resets the layer type, so a view set to software by an earlier load does not keep it;
        // the cast throws if the view isn't an ImageView.
        if (target instanceof j_2) {
            ((ImageView) ((j_2<?>) target).getView()).setLayerType(View.LAYER_TYPE_NONE, null);
        } else if (target instanceof n_2) {

        }
        return false;
    }

    @Override
    public boolean a(PictureDrawable resource, Object model, p_2<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // PictureDrawable does not draw under hardware acceleration on older Android versions, so
        // the view uses a software layer.
        if (target instanceof j_2) {
            ((ImageView) ((j_2<?>) target).getView()).setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
        /*假如return false的话，那么这个Drawable将被设置到ImageView中去，如果return true的话，那么就不会被设置进ImageView，需要我们手动去设置,譬如加载GIF的时候*/
        return false;

    }
}
