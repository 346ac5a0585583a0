package com.brimemex.dls.marble.moudle.homepage.ladder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The ladder tab, signed out, shows the served ladders as rows on the screen (its list had 0 px under the plan calendar). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp", instrumentedPackages = "signed.out") // no such package: a sandbox of its own, without the user an earlier test signed in
public class LadderTabFragmentTest {

    @Test
    public void signedOutTabShowsItsLadderRows() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/LadderTabFragmentTest"),
                new File("target/standin/LadderTabFragmentTest"));
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            FrameLayout box = new FrameLayout(host);
            box.setId(R.id.container);
            host.setContentView(box);
            LadderTabFragment tab = new LadderTabFragment();
            host.getSupportFragmentManager().beginTransaction().add(R.id.container, tab).commitNow();
            View list = tab.requireView().findViewById(R.id.recyclerview);
            idleUntil(() -> shown(list, "Ladder Alpha Mine"));
            assertTrue(list.getHeight() > 0);
            assertTrue(shown(list, "My ladders"));
            assertTrue(shown(list, "Ladder Alpha Mine"));
        } finally {
            server.stop();
        }
    }

    /** A view of the list with this text, laid out with a height. */
    private static boolean shown(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.getHeight() > 0;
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
