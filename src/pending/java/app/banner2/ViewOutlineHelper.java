package app.banner2;

import android.view.View;

import d.x0_2;

public class ViewOutlineHelper {

    @x0_2(api = 21)
    public static void applyRoundOutline(View view, float radius) {
        // A null view is ignored; clipping makes the rounded outline cut the drawn content.
        if (view == null) return;
        view.setClipToOutline(true);
        view.setOutlineProvider(new RoundOutlineProvider(radius));
    }

}
