package com.brimemex.dls.marble.moudle.bigsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.InferMoreActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import status.handler.StatusHandler;

/**
 * The infer card's "view more" page hands its list (no refresh layout) to the status handling: its error view stands
 * beside the list, and the list lays out while it shows (a view in it that it did not make crashed it).
 */
@RunWith(RobolectricTestRunner.class)
public class InferMorePageTest {

    @Test
    public void viewMoreListLaysOutWhileItsErrorViewShows() throws Exception {
        // No familyRels is served there: the list's request is answered 404.
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/SearchPagesTest"),
                new File("target/standin/InferMorePageTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), InferMoreActivity.class)
                    .putExtra("keyword", "Qin").putExtra("size", 5);
            InferMoreActivity page = Robolectric.buildActivity(InferMoreActivity.class, intent).setup().get();
            RecyclerView rows = page.findViewById(R.id.rv);
            StatusHandler status = page.getStatusLayout();
            for (int i = 0; i < 200 && status.getStatus() != StatusHandler.STATUS_ERROR; i++) {
                Thread.sleep(50); // the answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(StatusHandler.STATUS_ERROR, status.getStatus());
            layOut(rows);
            assertBesideList(status.getErrorView(), rows);
        } finally {
            server.stop();
        }
    }

    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1200);
    }

    private static void assertBesideList(View statusView, RecyclerView rows) {
        assertNotSame(rows, statusView.getParent());
        assertNotNull(statusView.getParent());
    }
}
