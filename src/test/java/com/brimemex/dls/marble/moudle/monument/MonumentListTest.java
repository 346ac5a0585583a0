package com.brimemex.dls.marble.moudle.monument;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.monument.main.ui.MonumentActivity;
import com.brimemex.dls.marble.moudle.monument.monumentDetail.ui.MonumentDetailActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The monument list, from served data: its rows stand one under another, and a tap on one opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MonumentListTest {

    private StandInServer server;

    @Before
    public void serve() {
        server = StandInServer.start(new File("src/test/resources/standin/MonumentListTest"),
                new File("target/standin/MonumentListTest"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private RecyclerView openList(MonumentActivity[] screen) throws InterruptedException {
        screen[0] = Robolectric.buildActivity(MonumentActivity.class).setup().get();
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView list = screen[0].findViewById(R.id.rv_monument);
            if (list != null && list.getChildCount() == 2) return list;
        }
        throw new AssertionError("the served monuments never showed");
    }

    @Test
    public void rowsStandOneUnderAnother() throws InterruptedException {
        RecyclerView list = openList(new MonumentActivity[1]);
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertTrue(first.getHeight() > 0 && first.getHeight() < list.getHeight());
        assertTrue(second.getTop() >= first.getBottom() && second.getBottom() <= list.getHeight());
    }

    @Test
    public void rowNameStandsBesideItsCoverAndTheFilterHasAFingersSize() throws InterruptedException {
        MonumentActivity[] screen = new MonumentActivity[1];
        View row = openList(screen).getChildAt(0);
        View cover = row.findViewById(R.id.iv_cover);
        View name = row.findViewById(R.id.tv_name);
        View content = row.findViewById(R.id.tv_content);
        assertTrue(name.getLeft() >= cover.getRight() && name.getTop() < cover.getBottom());
        assertTrue(content.getTop() >= name.getBottom() && content.getLeft() >= cover.getRight());

        View filter = screen[0].findViewById(R.id.iv_filter);
        float density = filter.getResources().getDisplayMetrics().density;
        assertTrue(filter.getWidth() >= 48 * density && filter.getHeight() >= 48 * density);
        assertTrue(filter.isShown() && filter.performClick());
    }

    @Test
    public void tapOnRowOpensItsMonument() throws InterruptedException {
        MonumentActivity[] screen = new MonumentActivity[1];
        openList(screen).getChildAt(0).performClick();

        assertEquals(MonumentDetailActivity.class.getName(),
                shadowOf(screen[0]).getNextStartedActivity().getComponent().getClassName());
    }
}
