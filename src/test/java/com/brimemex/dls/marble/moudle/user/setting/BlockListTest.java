package com.brimemex.dls.marble.moudle.user.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A first open of the blocklist (no stored blocked set yet) loads and shows the served blocked users. */
@RunWith(RobolectricTestRunner.class)
public class BlockListTest {

    @Test
    public void firstOpenLoadsTheBlockedUsers() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/BlockListTest"),
                new File("target/standin/BlockListTest"));
        try {
            BlackUserActivity page = Robolectric.buildActivity(BlackUserActivity.class).setup().get();
            RecyclerView users = page.findViewById(R.id.recyclerview_blackUsers);
            for (int i = 0; i < 200 && users.getChildCount() == 0; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(users.getChildCount() > 0);
        } finally {
            server.stop();
        }
    }
}
