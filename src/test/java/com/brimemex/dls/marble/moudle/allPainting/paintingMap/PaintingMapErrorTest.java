package com.brimemex.dls.marble.moudle.allPainting.paintingMap;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brimemex.dls.marble.moudle.allPainting.paintingMap.ui.PaintingMapActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import com.brimemex.dls.marble.common.status_handler.ErrorView;

/** The painting map whose museums the server does not answer shows its error view. */
@RunWith(RobolectricTestRunner.class)
public class PaintingMapErrorTest {

    private static boolean errorShown(View view) {
        if (view instanceof ErrorView) return view.isShown();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (errorShown(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    @Test
    public void unansweredMuseumsShowTheErrorView() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/PaintingMapErrorTest"),
                new File("target/standin/PaintingMapErrorTest"));
        try {
            PaintingMapActivity map = Robolectric.buildActivity(PaintingMapActivity.class).setup().get();
            for (int i = 0; i < 100; i++) {
                Thread.sleep(50); // the answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                if (errorShown(map.getWindow().getDecorView())) return;
            }
            fail("the error view never showed");
        } finally {
            server.stop();
        }
    }
}
