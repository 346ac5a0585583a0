package com.brimemex.dls.marble.moudle.literatureAndHistory.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The Q ladder's homework: the served cards show, and an open card opens its homework. */
@RunWith(RobolectricTestRunner.class)
public class WsLadderHomeworkTest {

    @Test
    public void openCardOpensItsHomework() throws Exception {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/WsLadderHomeworkTest"),
                new File("target/standin/WsLadderHomeworkTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WsLadderHomeworkActivity.class)
                    .putExtra("ladderId", 103L).putExtra("lowGrade", true);
            WsLadderHomeworkActivity page = Robolectric.buildActivity(WsLadderHomeworkActivity.class, intent).setup().get();
            RecyclerView cards = null;
            for (int i = 0; i < 200 && (cards == null || cards.getChildCount() < 2); i++) {
                idle();
                cards = page.findViewById(R.id.rv_ws_ladder_homework);
            }
            assertEquals("Read the Nile poem",
                    ((TextView) cards.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
            cards.getChildAt(0).performClick();
            Intent opened = shadowOf(page).getNextStartedActivity();
            assertEquals(HomeWorkDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(31L, opened.getLongExtra(HomeWorkDetailActivity.EXTRA_HOMEWORK_ID, 0L));
        } finally {
            server.stop();
        }
    }

    /** An unsent homework's picture taken out: the pictures left keep one spacing between them. */
    @Test
    public void removingAPictureKeepsTheGridsSpacing() throws Exception {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/WsLadderHomeworkTest"),
                new File("target/standin/WsLadderHomeworkTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HomeWorkDetailActivity.class)
                    .putExtra(HomeWorkDetailActivity.EXTRA_HOMEWORK_ID, 31L);
            HomeWorkDetailActivity page = Robolectric.buildActivity(HomeWorkDetailActivity.class, intent).setup().get();
            RecyclerView pictures = null;
            for (int i = 0; i < 200 && (pictures == null || pictures.getChildCount() < 3); i++) {
                idle();
                pictures = page.findViewById(R.id.rv_img);
            }
            pictures.getChildAt(0).findViewById(R.id.iv_remove).performClick();
            idle();

            assertEquals(2, pictures.getAdapter().getItemCount()); // the picture left and the add entry
            assertEquals(1, pictures.getItemDecorationCount());
        } finally {
            server.stop();
        }
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50); // the served answer comes on the network's threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
