package com.brimemex.dls.marble.moudle.psychology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.psychology.adapter.PsychologyHistoryItemDecoration;
import com.brimemex.dls.marble.moudle.psychology.view.TopFixedRecyclerViewWrapper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;

/** A tap on a served node's left point hands its relation to the list's decoration, which draws the line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PsychologyRelationLinesTest {

    @Test
    public void leftPointDrawsTheInfluenceLine() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/PsychologyRelationLinesTest"),
                new File("target/standin/PsychologyRelationLinesTest"));
        try {
            PsychologyHomeActivity home = Robolectric.buildActivity(PsychologyHomeActivity.class).setup().get();
            TopFixedRecyclerViewWrapper wrapper = home.findViewById(R.id.topFixedRecyclerViewWrapper);
            RecyclerView list = wrapper.getRecyclerView();
            for (int i = 0; i < 100 && home.findViewById(R.id.v_left_point) == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            home.findViewById(R.id.v_left_point).performClick(); // Aristotle's On the Soul, which influences Descartes
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            PsychologyHistoryItemDecoration decoration = (PsychologyHistoryItemDecoration) list.getItemDecorationAt(0);
            assertEquals(101L, decoration.getNodes().get(0).getNodes().getId());
            Bitmap picture = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
            list.draw(new Canvas(picture));
            int lineColour = 0;
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < 29; x++) {
                    if (picture.getPixel(x, y) == 0xFF5FA7A7) lineColour++;
                }
            }
            assertTrue("influence line drawn in the start margin: " + lineColour, lineColour > 100);
        } finally {
            server.stop();
        }
    }
}
