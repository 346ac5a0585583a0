package com.brimemex.dls.marble.moudle.stairs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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

/** A knowledge point served with a previous and a next point shows its bottom bar with both. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class KnowledgePointNeighboursTest {

    @Test
    public void aPointWithNeighboursShowsPreviousAndNext() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/KnowledgePointNeighboursTest"),
                new File("target/standin/KnowledgePointNeighboursTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), KnowledgeStairDetailActivity.class)
                    .putExtra("pointId", "5001").putExtra("ladderId", 101L);
            KnowledgeStairDetailActivity page = Robolectric.buildActivity(KnowledgeStairDetailActivity.class, intent).setup().get();
            TextView nextTitle = page.findViewById(R.id.tv_next_title);
            idleUntil(() -> "Point Banana".contentEquals(nextTitle.getText()));
            assertEquals("Point Banana", nextTitle.getText().toString());
            assertEquals("Point Pear", ((TextView) page.findViewById(R.id.tv_pre_title)).getText().toString());
            // before: the bar stayed gone (loadPage hides it and only the detail could show it)
            assertTrue(page.findViewById(R.id.ll_bottom).isShown());
            assertTrue(page.findViewById(R.id.ll_next).isShown());
            assertTrue(page.findViewById(R.id.ll_previous).isShown());
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
