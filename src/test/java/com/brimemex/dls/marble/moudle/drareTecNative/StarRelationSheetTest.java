package com.brimemex.dls.marble.moudle.drareTecNative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** A tap on the graph's centre opens its sheet with the name and the summary on the screen (the served intro has no infos, on which the sheet's binding stopped before it collapsed the sheet into view). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class StarRelationSheetTest {

    @Test
    public void centreTapShowsItsSheet() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/StarRelationSheetTest"),
                new File("target/standin/StarRelationSheetTest"));
        try {
            StarDrareTecActivity page = Robolectric.buildActivity(StarDrareTecActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), StarDrareTecActivity.class).putExtra("id", "e1")).setup().get();
            ViewGroup graph = page.findViewById(R.id.drareTecView);
            View centre = null;
            for (int i = 0; i < 100 && (centre = centre(graph)) == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertNotNull(centre);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            centre.performClick();
            View sheet = page.getBottomSheetPanel().getContent();
            TextView summary = sheet.findViewById(R.id.expandable_text);
            for (int i = 0; i < 100 && summary.getText().length() == 0; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the sheet settles
            assertEquals(BottomSheetBehavior.STATE_COLLAPSED, page.getBottomSheetPanel().getState());
            TextView name = sheet.findViewById(R.id.tv_name);
            assertEquals("Julius Caesar", name.getText().toString());
            Rect nameAt = new Rect();
            Rect summaryAt = new Rect();
            assertTrue("name", name.getGlobalVisibleRect(nameAt) && nameAt.bottom <= 760);
            assertTrue("summary", summary.getGlobalVisibleRect(summaryAt) && summaryAt.bottom <= 760);
            assertTrue("name " + nameAt + " above summary " + summaryAt, nameAt.bottom <= summaryAt.top);
        } finally {
            server.stop();
        }
    }

    /** The graph's centre cell (the one whose name is a FastMarqueeInView). */
    private static View centre(ViewGroup graph) {
        for (int i = 0; i < graph.getChildCount(); i++) {
            View cell = graph.getChildAt(i);
            View text = cell.findViewById(R.id.tv_name);
            if (text instanceof com.brimemex.dls.marble.moudle.drareTecNative.view.drareTec.FastMarqueeInView) return cell;
        }
        return null;
    }
}
