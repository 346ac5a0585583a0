package com.brimemex.dls.marble.moudle.dorbeLor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** A served news report's mind map draws its connecting lines (their images were 0x0, the tree reached past its last child). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class NewsReportMapLinesTest {

    @Test
    public void linesReachTheChildrensMiddles() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/NewsReportMapLinesTest"),
                new File("target/standin/NewsReportMapLinesTest"));
        try {
            NewsLearningProcessActivity page = Robolectric.buildActivity(NewsLearningProcessActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), NewsLearningProcessActivity.class)
                            .putExtra("ladderId", 102L).putExtra("newsId", 9L).putExtra("action", "TEST"))
                    .setup().get();
            idleUntil(() -> page.findViewById(R.id.iv_bottom) != null, 100);
            idleUntil(() -> false, 5);
            ViewGroup map = page.findViewById(R.id.mind_map_view);
            assertNotNull(map.findViewById(R.id.iv_start));
            View line = (View) map.findViewById(R.id.iv_start).getParent();
            View tree = (View) map.findViewById(R.id.iv_bottom).getParent();
            View ships = nodeOf(map, "Ships carry goods");
            View trade = nodeOf(map, "Trade grows");
            // the straight line: its dots drawn, its middle at the parent's middle
            View start = line.findViewById(R.id.iv_start);
            assertTrue(start.getWidth() > 0 && start.getHeight() > 0);
            assertTrue(line.findViewById(R.id.iv_line).getWidth() > 0);
            assertEquals(middle(ships), line.getTop() + line.getHeight() / 2);
            // the tree: its bar drawn, its dots at the first and the last child's middle
            View top = tree.findViewById(R.id.iv_top);
            View bottom = tree.findViewById(R.id.iv_bottom);
            assertTrue(tree.findViewById(R.id.iv_branch).getHeight() > 0);
            assertEquals(middle(ships), tree.getTop() + top.getTop() + top.getHeight() / 2);
            assertEquals(middle(trade), tree.getTop() + bottom.getTop() + bottom.getHeight() / 2);
        } finally {
            server.stop();
        }
    }

    private static View nodeOf(ViewGroup map, String title) {
        for (int i = 0; i < map.getChildCount(); i++) {
            TextView option = map.getChildAt(i).findViewById(R.id.tv_option);
            if (option != null && title.contentEquals(option.getText())) return map.getChildAt(i);
        }
        throw new AssertionError("no node " + title);
    }

    private static int middle(View node) {
        return node.getTop() + node.getHeight() / 2;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
