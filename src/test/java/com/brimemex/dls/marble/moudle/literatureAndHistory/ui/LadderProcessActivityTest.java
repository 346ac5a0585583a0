package com.brimemex.dls.marble.moudle.literatureAndHistory.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The point id actionStart puts reaches the process screen's view model. */
@RunWith(RobolectricTestRunner.class)
public class LadderProcessActivityTest {

    @Test
    public void pointIdFromActionStartArrives() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LadderProcessActivity.actionStart(host, "", 7L, 1, 2, 3, "42", 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        LadderProcessActivity screen = Robolectric.buildActivity(LadderProcessActivity.class, started).create().get();
        assertEquals(Long.valueOf(42L), screen.getViewModel().getPointId());
        assertEquals(7L, screen.getViewModel().getLadderId());
    }
}
