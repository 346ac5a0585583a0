package com.brimemex.dls.marble.moudle.country.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.country.politics.FigureActivity;
import com.brimemex.dls.marble.moudle.country.rigme.AllRigmeAcitivty;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The country page's Outline from served data: its Leaders and Regimes rows open their lists by touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CountryOutlineTouchTest {

    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static void touch(CountryActivity page, int id) {
        View row = page.findViewById(id);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + row.getWidth() / 2f;
        float y = at[1] + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = page.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void leadersAndRegimesOpenByTouch() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/CountryOutlineTouchTest"),
                new File("target/standin/CountryOutlineTouchTest"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CountryActivity.class)
                .putExtra("countryId", "c1").putExtra("countryName", "Roman Empire");
        ActivityController<CountryActivity> controller = Robolectric.buildActivity(CountryActivity.class, intent).setup();
        CountryActivity page = controller.get();
        TextView leaders = page.findViewById(R.id.tv_leders);
        for (int i = 0; i < 100 && TextUtils.isEmpty(leaders.getText()); i++) {
            Thread.sleep(50); // the served periods and outline come on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(leaders.getText().toString(), leaders.getText().toString().contains("3"));

        touch(page, R.id.layout_leaders);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FigureActivity.class.getName(), next == null ? null : next.getComponent().getClassName());

        // As a user: the leaders' list covers the page, back returns to it, then Regimes. (BaseActivity
        // drops the touches that come within a second of starting an activity.)
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        touch(page, R.id.layout_regime);
        next = shadowOf(page).getNextStartedActivity();
        assertEquals(AllRigmeAcitivty.class.getName(), next == null ? null : next.getComponent().getClassName());
    }
}
