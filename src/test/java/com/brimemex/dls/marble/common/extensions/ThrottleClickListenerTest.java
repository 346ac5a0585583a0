package com.brimemex.dls.marble.common.extensions;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ThrottleClickListenerTest {

    @Test
    public void letsOneClickThroughPerWindowAndAgainAfterIt() {
        AtomicInteger clicks = new AtomicInteger();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        View button = new View(screen);
        screen.setContentView(button);
        button.setOnClickListener(new ThrottleClickListener(v -> clicks.incrementAndGet(), 500));

        button.performClick();
        button.performClick();
        assertEquals(1, clicks.get());

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        button.performClick();
        assertEquals(2, clicks.get());
    }
}
