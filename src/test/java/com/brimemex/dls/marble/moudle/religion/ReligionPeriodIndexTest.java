package com.brimemex.dls.marble.moudle.religion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** With two periods served, the period index stands narrow at the end and the cards take the width beside it (its SeparateView, wrap_content with no measure of its own, took the whole width, and the card list none). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ReligionPeriodIndexTest {

    @Test
    public void cardsStandBesideThePeriods() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/ReligionPeriodIndexTest"),
                new File("target/standin/ReligionPeriodIndexTest"));
        try {
            ReligionActivity page = Robolectric.buildActivity(ReligionActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), ReligionActivity.class)).setup().get();
            for (int i = 0; i < 200 && !loaded(page); i++) {
                Thread.sleep(50); // the served answers come on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            RecyclerView periods = page.findViewById(R.id.rv_period);
            RecyclerView feed = page.findViewById(R.id.rv_feed_religion);
            assertEquals(2, periods.getChildCount());
            assertTrue(hasText(feed, "Sermon on the Mount"));
            int[] feedAt = new int[2];
            int[] periodsAt = new int[2];
            feed.getLocationOnScreen(feedAt);
            periods.getLocationOnScreen(periodsAt);
            assertTrue("feed " + feed.getWidth() + " wide", feed.getWidth() > 240);
            assertTrue("periods " + periods.getWidth() + " wide", periods.getWidth() > 0 && periods.getWidth() < 80);
            assertTrue(feedAt[0] + feed.getWidth() <= periodsAt[0]);
        } finally {
            server.stop();
        }
    }

    /** The channel's page (a fragment of the pager) holds both served entries and both periods. */
    private static boolean loaded(ReligionActivity page) {
        RecyclerView periods = page.findViewById(R.id.rv_period);
        RecyclerView feed = page.findViewById(R.id.rv_feed_religion);
        return periods != null && feed != null && periods.getChildCount() == 2 && hasText(feed, "Council of Jerusalem");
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
