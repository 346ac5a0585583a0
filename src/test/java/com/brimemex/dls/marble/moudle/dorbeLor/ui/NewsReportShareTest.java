package com.brimemex.dls.marble.moudle.dorbeLor.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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

/** A completed news test whose report is not served: Save and share opens the share page (the map was 0 px high and its capture threw). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class NewsReportShareTest {

    @Test
    public void saveAndShareOpensTheSharePage() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/NewsReportShareTest"),
                new File("target/standin/NewsReportShareTest"));
        try {
            NewsLearningProcessActivity page = Robolectric.buildActivity(NewsLearningProcessActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), NewsLearningProcessActivity.class)
                            .putExtra("ladderId", 102L).putExtra("newsId", 9L).putExtra("action", "TEST"))
                    .setup().get();
            idleUntil(() -> page.findViewById(R.id.btn_save_share) != null, 100);
            View saveShare = page.findViewById(R.id.btn_save_share);
            assertNotNull(saveShare);
            idleUntil(() -> false, 20); // the report's request is answered 404; the page is laid out
            assertTrue(saveShare.performClick());
            idleUntil(() -> page.findViewById(R.id.btn_wx) != null, 100);
            assertNotNull(page.findViewById(R.id.btn_wx));
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
