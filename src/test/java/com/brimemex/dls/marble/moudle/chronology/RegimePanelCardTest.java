package com.brimemex.dls.marble.moudle.chronology;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.moudle.popups.fragment.OtherPopUpsFragment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The chronology's regime panel shows the served card (fragment_rentafen_node_detail gave rv_all no layout manager, so the card's cell, inflated against it, threw "RecyclerView has no LayoutManager"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RegimePanelCardTest {

    @Test
    public void theRegimesCardShows() throws InterruptedException {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/RegimePanelCardTest"),
                new File("target/standin/RegimePanelCardTest"));
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // as the relation pager makes a regime's page (relateType other than 1)
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, OtherPopUpsFragment.newInstance("rome", 2)).commitNow();
            View decor = host.getWindow().getDecorView();
            for (int i = 0; i < 100 && crash.get() == null && find(decor, "Roman Republic") == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertNull(crash.get());
            assertNotNull("title", find(decor, "Roman Republic"));
            assertNotNull("years", find(decor, "509 BC - 27 BC"));
            assertNotNull("text", find(decor, "Rome governed by elected magistrates and the Senate."));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
