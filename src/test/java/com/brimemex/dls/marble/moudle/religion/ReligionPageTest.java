package com.brimemex.dls.marble.moudle.religion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The religion page lists the served entries below its period row (a period row that filled the list kept them from being asked). */
@RunWith(RobolectricTestRunner.class)
public class ReligionPageTest {

    @Test
    public void listsTheServedEntries() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/ReligionPageTest"),
                new File("target/standin/ReligionPageTest"));
        try {
            ReligionActivity page = Robolectric.buildActivity(ReligionActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), ReligionActivity.class)).setup().get();
            for (int i = 0; i < 200 && !hasText(page.findViewById(R.id.vp_religion), "Council of Jerusalem"); i++) {
                Thread.sleep(50); // the served answers come on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            ViewGroup feed = page.findViewById(R.id.rv_feed_religion);
            assertTrue(hasText(feed, "Sermon on the Mount"));
            assertTrue(hasText(feed, "Council of Jerusalem"));
        } finally {
            server.stop();
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
