package com.brimemex.dls.marble.other.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashButtonAnimationTest {

    @Test
    public void theAdButtonAnimationLoadsFromTheAssets() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.playButtonAnimation();

        LottieAnimationView button = splash.findViewById(R.id.lottie_anim_click);
        // The composition is parsed off the main thread and handed over through the main looper.
        for (int i = 0; i < 100 && button.getComposition() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(button.getComposition());
    }
}
