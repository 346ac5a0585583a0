package app.banner2;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.RequiresApi;

/**
 * Outline of the view's full bounds with all four corners rounded by the same radius.
 */
@RequiresApi(api = 21)
public class RoundOutlineProvider extends ViewOutlineProvider {

    public final float radius;

    public RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
