/*
 * Clips a view to a rounded outline of the given radius using RoundOutlineProvider; a null view is
 * ignored.
 */
package app.banner2;

import android.view.View;

import androidx.annotation.RequiresApi;

public class ViewOutlineHelper {

    @RequiresApi(api = 21)
    public static void applyRoundOutline(View view, float radius) {
        if (view == null) return;
        view.setClipToOutline(true);
        view.setOutlineProvider(new RoundOutlineProvider(radius));
    }

}
