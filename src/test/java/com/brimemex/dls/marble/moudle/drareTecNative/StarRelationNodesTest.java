package com.brimemex.dls.marble.moudle.drareTecNative;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/** The relation graph's member nodes stand on the screen, each its own small size (a node cell of match_parent was the whole screen, set around its point, so all lay off it), and its back shows an icon. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StarRelationNodesTest {

    @Test
    public void nodesStandOnTheScreen() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/StarRelationNodesTest"),
                new File("target/standin/StarRelationNodesTest"));
        try {
            StarDrareTecActivity page = Robolectric.buildActivity(StarDrareTecActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), StarDrareTecActivity.class).putExtra("id", "e1")).setup().get();
            ViewGroup graph = page.findViewById(R.id.drareTecView);
            for (int i = 0; i < 100 && node(graph, "Vercingetorix") == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the nodes move out to their points
            for (String name : new String[] {"Augustus", "Julia", "Pompey", "Vercingetorix"}) {
                View node = node(graph, name);
                assertNotNull(name, node);
                RectF at = new RectF(0, 0, node.getWidth(), node.getHeight());
                node.getMatrix().mapRect(at);
                at.offset(node.getLeft() + graph.getLeft() - graph.getScrollX(), node.getTop() + graph.getTop() - graph.getScrollY());
                assertTrue(name + " at " + at, node.getWidth() < 180 && at.left >= 0 && at.top >= 0 && at.right <= 360 && at.bottom <= 760);
            }
            ImageView back = page.findViewById(R.id.img_back);
            assertTrue(back.getDrawable() != null && back.getWidth() >= 40);
        } finally {
            server.stop();
        }
    }

    /** The graph's child cell holding the member's name. */
    private static View node(ViewGroup graph, String name) {
        for (int i = 0; i < graph.getChildCount(); i++) {
            View cell = graph.getChildAt(i);
            TextView text = cell.findViewById(R.id.tv_name);
            if (text != null && name.contentEquals(text.getText())) return cell;
        }
        return null;
    }
}
