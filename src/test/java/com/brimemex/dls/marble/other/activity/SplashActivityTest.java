package com.brimemex.dls.marble.other.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import ads.data.AdBanner;
import app.util.PrefsUtils;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;
import com.brimemex.dls.marble.other.protocol.ProtocolActivity;

import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartAsksForTheProtocolBeforeAnythingElse() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        ShadowActivity.IntentForResult next = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(ProtocolActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(SplashActivity.REQUEST_CODE_PROTOCOL, next.requestCode);
    }

    @Test
    public void onceAgreedTheStartGoesOnToTheHomePage() {
        PrefsUtils.putString("sp_protocol", "key_status", "AGREE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Offline no ad comes: the failed load or, at the latest, the 3-second fallback goes home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(HomePageActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkThatNoRouteTakesGoesOnToTheHomePageOverARunningApp() {
        PrefsUtils.putString("sp_protocol", "key_status", "AGREE");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("marble://app/timemap/detail/e1")));
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity splash = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(HomePageActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdWhoseImageIsGoneGoesOnToTheHomePage() {
        PrefsUtils.putString("sp_protocol", "key_status", "AGREE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(splash).clearNextStartedActivities();
        AdBanner banner = new AdBanner();
        banner.setFilePath(new File(splash.getCacheDir(), "gone.png").getPath());
        splash.onAdReady(banner);

        assertEquals(HomePageActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
