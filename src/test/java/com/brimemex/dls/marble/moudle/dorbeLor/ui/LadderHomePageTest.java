package com.brimemex.dls.marble.moudle.dorbeLor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.LadderScrollView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The young ladder's home draws the served ladder's steps in a ladder view that fills the screen under its top bar, whose back a finger reaches; the add-teacher prompt, not served, stays hidden. */
@RunWith(RobolectricTestRunner.class)
public class LadderHomePageTest {

    @Test
    public void servedLadderShowsItsSteps() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/LadderHomePageTest"),
                new File("target/standin/LadderHomePageTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LadderHomePageActivity.class)
                    .putExtra("ladderId", 102L);
            LadderHomePageActivity home = Robolectric.buildActivity(LadderHomePageActivity.class, intent).setup().get();
            LadderScrollView ladder = home.findViewById(R.id.ladderScrollView);
            for (int i = 0; i < 200 && ladder.getChildCount() == 0; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(ladder.getWidth() > 0 && ladder.getHeight() > 0);
            assertTrue(ladder.getChildCount() > 0);
            assertEquals(home.findViewById(R.id.homepage).getBottom(), ladder.getTop());
            assertFalse(home.findViewById(R.id.txt_addWechatPromptText).isShown());
            View back = home.findViewById(R.id.img_back);
            int[] at = new int[2];
            back.getLocationInWindow(at);
            float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            View window = home.getWindow().getDecorView();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(home.isFinishing());
        } finally {
            server.stop();
        }
    }
}
