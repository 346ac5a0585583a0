package com.brimemex.dls.marble.moudle.stairs.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** A level's panel on the knowledge stairs shows its served points on the screen (its list was 0 px in the sheet). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CoursePanelTest {

    @Test
    public void levelPanelShowsItsPoints() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/CoursePanelTest"),
                new File("target/standin/CoursePanelTest"));
        try {
            KnowledgeStairsActivity page = Robolectric.buildActivity(KnowledgeStairsActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), KnowledgeStairsActivity.class)
                            .putExtra("ladderId", "101").putExtra("type", "knowledge")).setup().get();
            page.openCoursePanel(1, 1, "s1", 1, true);
            View sheet = page.findViewById(R.id.design_bottom_sheet);
            idleUntil(() -> shown(sheet, "Point Apple"));
            assertTrue(shown(sheet, "Point Apple"));
            assertTrue(shown(sheet, "Point Cherry"));
        } finally {
            server.stop();
        }
    }

    /** A point row shows its title beside its picture and its status under the title (both stood at one point). */
    @Test
    public void pointRowShowsItsStatusUnderItsTitle() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/CoursePanelTest"),
                new File("target/standin/CoursePanelTest"));
        try {
            KnowledgeStairsActivity page = Robolectric.buildActivity(KnowledgeStairsActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), KnowledgeStairsActivity.class)
                            .putExtra("ladderId", "101").putExtra("type", "knowledge")).setup().get();
            page.openCoursePanel(1, 1, "s1", 1, true);
            View sheet = page.findViewById(R.id.design_bottom_sheet);
            idleUntil(() -> shown(sheet, "Point Apple"));
            View title = find(sheet, "Point Apple");
            View row = title;
            while (row.findViewById(R.id.txt_status) == null) row = (View) row.getParent();
            int[] t = new int[2], st = new int[2];
            title.getLocationOnScreen(t);
            row.findViewById(R.id.txt_status).getLocationOnScreen(st);
            assertTrue(st[1] >= t[1] + title.getHeight());
            assertTrue(t[0] >= row.findViewById(R.id.img).getWidth());
        } finally {
            server.stop();
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A view with this text, laid out with a size, inside the screen. */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            return view.getHeight() > 0 && view.getWidth() > 0 && at[1] < 760;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
