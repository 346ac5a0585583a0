package com.brimemex.dls.marble.moudle.bigMap2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** The history map from served data (timeline, the year's style, a user with map rights): territory taps and years. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp") // the start command's phone: an area's panel leaves the map above it
public class BigMapTest {

    private StandInServer server;
    private BigMapActivity screen;
    private ActivityController<BigMapActivity> controller;

    @Before
    public void open() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/BigMapTest"),
                new File("target/standin/BigMapTest"));
        controller = Robolectric.buildActivity(BigMapActivity.class).setup();
        screen = controller.get();
        waitFor(() -> "100".equals(year()) && screen.mapController.getStyle() != null);
    }

    @After
    public void stop() {
        // Leave the map and let its last frame run: Compose's frame dispatcher outlives the test, and a frame left
        // pending keeps later tests' compositions from drawing.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        server.stop();
    }

    private String year() {
        return ((TextView) screen.findViewById(R.id.tv_year)).getText().toString();
    }

    private void waitFor(Supplier<Boolean> shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.get(); i++) {
            Thread.sleep(50); // the served answers come on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private String territoryName() {
        TextView name = screen.findViewById(R.id.tv_territoryName);
        return name == null ? "" : name.getText().toString();
    }

    /** A tap on the screen, through the window, where the served year-100 style has a territory. */
    private void tap(LatLng territory) {
        PointF at = screen.mapController.getMapboxMap().getProjection().toScreenLocation(territory);
        View window = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y, 0));
    }

    @Test
    public void tapsOnTerritoriesOpenTheirPanels() throws InterruptedException {
        tap(new LatLng(42, 10));
        waitFor(() -> territoryName().startsWith("Roman Empire"));
        assertTrue(territoryName(), territoryName().startsWith("Roman Empire")); // then its served area

        // With the Roman Empire's panel open, the map above it takes a tap on Carthage.
        tap(new LatLng(33, 10));
        waitFor(() -> territoryName().startsWith("Carthage"));
        assertTrue(territoryName(), territoryName().startsWith("Carthage"));
    }

    @Test
    public void yearButtonsAndDialogShowTheYear() {
        screen.findViewById(R.id.img_next).performClick();
        assertEquals("101", year());

        screen.findViewById(R.id.tv_year).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_year)).setText("200");
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("200", year());
    }

    @Test
    public void scaleStandsAboveTheYearTipAtTheBottomStart() {
        int[] scale = new int[2];
        int[] tip = new int[2];
        screen.findViewById(R.id.mapBoxScale).getLocationOnScreen(scale);
        screen.findViewById(R.id.tv_noMapTip).getLocationOnScreen(tip);
        int bottom = scale[1] + screen.findViewById(R.id.mapBoxScale).getHeight();
        // lifted with its container from the screen's bottom to just above the year tip (it lay at 0,0 over the bar)
        assertTrue(scale[0] + "," + scale[1] + " tip " + tip[1], scale[0] > 0 && bottom < tip[1] && bottom > tip[1] - 40);
    }
}
