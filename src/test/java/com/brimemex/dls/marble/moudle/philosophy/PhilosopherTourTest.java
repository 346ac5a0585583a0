package com.brimemex.dls.marble.moudle.philosophy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.philosophy.ui.PhilosophyActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import standin.server.StandInServer;

/** The philosophy screen lays the served philosophers out on its tour view. */
@RunWith(RobolectricTestRunner.class)
public class PhilosopherTourTest {

    private StandInServer server;

    @Before
    public void serve() {
        // The tour view's frame timer never ends, so frames wait for the clock instead of running at once.
        ShadowChoreographer.setPaused(true);
        server = StandInServer.start(new File("src/test/resources/standin/PhilosopherTourTest"),
                new File("target/standin/PhilosopherTourTest"));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void servedPhilosopherShowsOnTheTour() throws InterruptedException {
        PhilosophyActivity screen = Robolectric.buildActivity(PhilosophyActivity.class).setup().get();
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View tour = screen.findViewById(R.id.philosopher);
            if (tour != null && shows(tour, "Plato Test")) return;
        }
        throw new AssertionError("the served philosopher never showed on the tour");
    }
}
