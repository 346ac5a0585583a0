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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.LadderScrollView;

import java.io.File;
import java.nio.file.Files;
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

    /** The board, opened from the home without a user, shows the All tab's own row, whose likes open the likes page with the served likes. */
    @Test
    public void boardOwnLikesOpenTheLikesPage() throws InterruptedException, java.io.IOException {
        File out = new File("target/standin/LadderBoardTest");
        new File(out, "requests.log").delete();
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/LadderBoardTest"), out);
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LadderHomePageActivity.class)
                    .putExtra("ladderId", 102L);
            LadderHomePageActivity home = Robolectric.buildActivity(LadderHomePageActivity.class, intent).setup().get();
            View board = home.findViewById(R.id.btn_board);
            idleUntil(board::isShown);
            board.performClick();
            idleUntil(() -> home.findViewById(R.id.tab_all) != null);
            home.findViewById(R.id.tab_all).performClick();
            RecyclerView all = home.findViewById(R.id.rv_all);
            // the own row is there before its answer, and its likes take a tap only once the answer binds it
            idleUntil(() -> all.findViewById(R.id.v_like) != null
                    && "Lina Reader".contentEquals(((TextView) all.findViewById(R.id.tv_name)).getText()));
            all.findViewById(R.id.v_like).performClick();
            RecyclerView likes = home.findViewById(R.id.rv_like);
            idleUntil(() -> likes.getAdapter() != null && likes.getAdapter().getItemCount() == 2);
            assertEquals("仅保留最近30天数据", ((TextView) home.findViewById(R.id.tv_tips)).getText().toString());
            assertTrue(likes.isShown());
            String log = new String(Files.readAllBytes(new File(out, "requests.log").toPath()));
            assertTrue(log, log.contains("user/like/list") && !log.contains("userId"));
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
