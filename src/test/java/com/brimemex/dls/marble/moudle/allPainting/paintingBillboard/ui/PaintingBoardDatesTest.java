package com.brimemex.dls.marble.moudle.allPainting.paintingBillboard.ui;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The painting boards list (PaintMoreBillboardActivity, More Lists; the billboards' painting tab uses the same rows) shows boards whose edit times come as a date only or empty, as served, without a crash. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PaintingBoardDatesTest {

    @Test
    public void listsBoardsWithOtherDates() throws InterruptedException {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/PaintingBoardDatesTest"),
                new File("target/standin/PaintingBoardDatesTest"));
        try {
            PaintMoreBillboardActivity page = Robolectric.buildActivity(PaintMoreBillboardActivity.class,
                    new Intent(ApplicationProvider.getApplicationContext(), PaintMoreBillboardActivity.class)).setup().get();
            View content = page.findViewById(android.R.id.content);
            idleUntil(() -> hasText(content, "Impressionist Landscapes"));
            assertTrue(hasText(content, "Renaissance Portraits")); // formatRelativeString threw on "2024-02-02"
            assertTrue(hasText(content, "Impressionist Landscapes"));
            assertTrue(hasText(content, "2024-02-02")); // shown as it came
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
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
