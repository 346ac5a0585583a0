package com.brimemex.dls.marble.moudle.bigsearch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The Entries tab lists the entries of a served search answer that also holds an article card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class EntriesTabTest {

    @Test
    public void entriesTabListsOnlyTheEntries() throws Exception {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/EntriesTabTest"),
                new File("target/standin/EntriesTabTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BigSearchActivity.class)
                    .putExtra("searchContent", "Qin");
            BigSearchActivity page = Robolectric.buildActivity(BigSearchActivity.class, intent).setup().get();
            idle();
            page.findViewById(R.id.tv_entry).performClick();
            RecyclerView[] entries = new RecyclerView[1];
            for (int i = 0; i < 200 && (entries[0] == null || entries[0].getChildCount() == 0); i++) {
                idle();
                entries[0] = page.findViewById(R.id.rv_searchResult_entry);
            }
            assertEquals(2, entries[0].getChildCount()); // the entry and the last page's footer
            ArrayList<View> found = new ArrayList<>();
            entries[0].getChildAt(0).findViewsWithText(found, "ResultEntry Qin", View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, found.size());
        } finally {
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50); // the served answer comes on the network's threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
