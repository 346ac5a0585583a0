package com.brimemex.dls.marble.moudle.music.zalreVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** Music history with served periods leaves its loading view and lists the served articles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ZalreVioLoadingTest {

    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void servedPeriodsLeaveLoadingAndShowTheirArticles() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/ZalreVioLoadingTest"),
                new File("target/standin/ZalreVioLoadingTest"));
        ZalreVioActivity screen = Robolectric.buildActivity(ZalreVioActivity.class).setup().get();
        ZalreVioFragment page = screen.getCurrentFragment();
        View root = page.getView();
        for (int i = 0; i < 200 && !shows(root, "Vivaldi publishes The Four Seasons"); i++) {
            Thread.sleep(50); // the served answers come on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // stayed loading: the list was GONE under the loading view, so no article was asked for
        assertTrue(shows(root, "Vivaldi publishes The Four Seasons"));
        assertEquals(0, page.getViewModel().getPageStatus().getValue().intValue());
    }
}
