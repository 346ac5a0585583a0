package com.brimemex.dls.marble.moudle.user.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RecordV2ActivityTest {

    @Test
    public void titleTabsAreConfiguredWithTheFirstOneSelectedColour() {
        RecordV2Activity page = Robolectric.buildActivity(RecordV2Activity.class).setup().get();
        XTabLayout tabs = page.findViewById(R.id.tab_layout_title);

        assertTrue(tabs.getTabCount() > 1);
        assertEquals(page.getColor(R.color.color_212937), tabs.getTabAt(0).getTextView().getCurrentTextColor());
        assertEquals(page.getColor(R.color.color_999999), tabs.getTabAt(1).getTextView().getCurrentTextColor());
    }

    /** Switching tabs greys the one left and keeps the chosen one dark, and choosing it again keeps it dark. */
    @Test
    public void theChosenTabAloneWearsTheSelectedColour() {
        RecordV2Activity page = Robolectric.buildActivity(RecordV2Activity.class).setup().get();
        XTabLayout tabs = page.findViewById(R.id.tab_layout_title);

        tabs.getTabAt(1).select();
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(page.getColor(R.color.color_999999), tabs.getTabAt(0).getTextView().getCurrentTextColor());
        assertEquals(page.getColor(R.color.color_212937), tabs.getTabAt(1).getTextView().getCurrentTextColor());
    }

    /** History as the settings page opens it: the served records stand one under another below their day. */
    @Test
    @Config(qualifiers = "w360dp-h760dp") // the start command's phone: the default screen's list holds the day and one record
    public void servedRecordsStandOneUnderAnother() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/RecordV2ActivityTest"),
                new File("target/standin/RecordV2ActivityTest"));
        try {
            RecordV2Activity page = Robolectric.buildActivity(RecordV2Activity.class,
                    new Intent().putExtra("onlyOneTab", true)).setup().get();
            RecyclerView rows = null;
            for (int i = 0; i < 200 && (rows == null || rows.getChildCount() < 3); i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                rows = page.findViewById(R.id.rv_record);
            }
            assertEquals(3, rows.getChildCount()); // the day's heading and the two records
            View first = rows.getChildAt(1);
            View second = rows.getChildAt(2);
            assertTrue(first.getHeight() > 0 && first.getHeight() < rows.getHeight());
            assertTrue(second.getTop() >= first.getBottom() && second.getBottom() <= rows.getHeight());
        } finally {
            server.stop();
        }
    }
}
