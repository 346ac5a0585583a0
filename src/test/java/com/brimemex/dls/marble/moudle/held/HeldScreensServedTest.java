package com.brimemex.dls.marble.moudle.held;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui.PaintMoreBillboardActivity;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.MyLadderMedalActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** Screens that were held before start and show what the stand-in serves. */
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

    private static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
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

    @Test
    public void myLadderMedalsShowTheServedMedalWall() throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MyLadderMedalActivity.class)
                .putExtra("ladderId", 7L);
        MyLadderMedalActivity page = Robolectric.buildActivity(MyLadderMedalActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the medal tab's page, which the pager adds under the tag "f0"
        RecyclerView stages = listIn(page.getSupportFragmentManager().findFragmentByTag("f0").requireView());
        waitFor(stages);
        assertEquals("Stage One", ((TextView) stages.getChildAt(0).findViewById(R.id.txt_stage)).getText().toString());
    }
}
