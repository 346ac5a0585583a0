package com.brimemex.dls.marble.moudle.allPainting.singlePainting.ui;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A painting's detail settles once its served data arrive and shows the painting's title. */
@RunWith(RobolectricTestRunner.class)
public class PaintingDetailTest {

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void servedPaintingShowsItsTitle() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/PaintingDetailTest"),
                new File("target/standin/PaintingDetailTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaintingDetailActivity.class)
                    .putExtra("paintingId", "p1");
            PaintingDetailActivity page = Robolectric.buildActivity(PaintingDetailActivity.class, intent).setup().get();
            View decor = page.getWindow().getDecorView();
            for (int i = 0; i < 200 && findText(decor, "Mona Lisa Test") == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            assertTrue(findText(decor, "Mona Lisa Test").isShown());
        } finally {
            server.stop();
        }
    }
}
