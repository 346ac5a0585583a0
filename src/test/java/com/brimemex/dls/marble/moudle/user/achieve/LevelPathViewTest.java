package com.brimemex.dls.marble.moudle.user.achieve;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PathMeasure;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPathViewTest {

    @Test
    public void holdsItsArcOnceLaidOutBeforeAnyDraw() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LevelPathView view = new LevelPathView(activity);
        view.measure(View.MeasureSpec.makeMeasureSpec(656, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(128, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 656, 128);
        assertTrue(new PathMeasure(view.getPath(), false).getLength() > 0f);
    }
}
