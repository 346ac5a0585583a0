package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean;
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui.PaintingBoardAdapter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The painting home's More Lists row opens the boards page (PaintMoreBillboardActivity, which fills its list), and it lists the served boards; a board with no type opens nothing on the home and is listed on the page (both threw). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PaintingMoreBillboardTest {

    @Test
    public void moreListsOpensThePageOfTheServedBoards() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/PaintingMoreBillboardTest"),
                new File("target/standin/PaintingMoreBillboardTest"));
        try {
            ComponentActivity home = Robolectric.buildActivity(ComponentActivity.class).setup().get();
            BoardBean more = new BoardBean();
            more.setBoardType("MORE");
            more.setTitle("More Lists");
            BoardBean untyped = new BoardBean();
            untyped.setTitle("Baroque Ceilings");
            PaintingBoardAdapter adapter = new PaintingBoardAdapter();
            adapter.setData(new ArrayList<>(Arrays.asList(untyped, more)));
            RecyclerView boards = new RecyclerView(home);
            boards.setLayoutManager(new LinearLayoutManager(home));
            boards.setAdapter(adapter);
            home.setContentView(boards);
            shadowOf(Looper.getMainLooper()).idle();
            boards.getChildAt(0).performClick(); // a board with no type opens nothing (its click threw)
            assertNull(shadowOf(home).getNextStartedActivity());
            boards.getChildAt(1).performClick();

            Intent next = shadowOf(home).getNextStartedActivity(); // before: PaintingMoreBillboardActivity, whose layout nothing fills
            assertEquals(PaintMoreBillboardActivity.class.getName(), next.getComponent().getClassName());
            PaintMoreBillboardActivity page = Robolectric.buildActivity(PaintMoreBillboardActivity.class, next).setup().get();
            View content = page.findViewById(android.R.id.content);
            idleUntil(() -> hasText(content, "Impressionist Landscapes"));
            assertTrue(hasText(content, "Renaissance Portraits"));
            assertTrue(hasText(content, "Impressionist Landscapes"));
            assertTrue(hasText(content, "Baroque Ceilings"));
        } finally {
            server.stop();
        }
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
