package com.brimemex.dls.marble.moudle.bigMap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The history map with a served recommendation (the Pyramids, by location): a tap on its marker opens its panel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RecommendPanelTest {

    private StandInServer server;
    private ActivityController<BigMapActivity> controller;

    @After
    public void stop() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        server.stop();
    }

    private static void waitFor(Supplier<Boolean> shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.get(); i++) {
            Thread.sleep(50); // the served answers come on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void nodePanelLeavesTheMapAndItsClose() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/RecommendPanelTest"),
                new File("target/standin/RecommendPanelTest"));
        controller = Robolectric.buildActivity(BigMapActivity.class).setup();
        BigMapActivity screen = controller.get();
        waitFor(() -> !screen.recommendNodeHelper.annotationsById.isEmpty());

        // a finger on the marker, through the window
        PointF at = screen.mapController.getMapboxMap().getProjection().toScreenLocation(new LatLng(29.98, 31.13));
        View window = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
        waitFor(() -> screen.findViewById(R.id.tv_entryName) != null
                && "Pyramids of Giza".contentEquals(((TextView) screen.findViewById(R.id.tv_entryName)).getText()));
        assertEquals("Pyramids of Giza", ((TextView) screen.findViewById(R.id.tv_entryName)).getText().toString());

        // the panel stands under the map: it covered the whole screen, the top bar's close too
        int[] panel = new int[2];
        screen.findViewById(R.id.simpleslidingpanel_panel).getLocationOnScreen(panel);
        View close = screen.findViewById(R.id.img_close);
        assertTrue("panel top " + panel[1], panel[1] > close.getBottom() + 300);
    }
}
