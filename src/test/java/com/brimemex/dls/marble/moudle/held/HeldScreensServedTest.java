package com.brimemex.dls.marble.moudle.held;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintMoreBillboardActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The screens of issue 20 that came in start and show what the stand-in serves. */
@RunWith(RobolectricTestRunner.class)
public class HeldScreensServedTest {
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start(new File("src/test/resources/standin/HeldScreensServedTest"),
                new File("target/standin/HeldScreensServedTest"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void moreBillboardShowsTheServedBoards() throws InterruptedException {
        PaintMoreBillboardActivity page = Robolectric.buildActivity(PaintMoreBillboardActivity.class).setup().get();
        RecyclerView boards = page.findViewById(R.id.rv_paintBillboard);
        waitFor(boards);
        assertEquals(2, boards.getChildCount());
        assertEquals("Most Famous Paintings",
                ((TextView) boards.getChildAt(0).findViewById(R.id.tv_paintingBillBoardName)).getText().toString());
    }
}
