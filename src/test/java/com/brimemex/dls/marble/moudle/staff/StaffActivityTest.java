package com.brimemex.dls.marble.moudle.staff;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A circle's member management: the blocked users come a page at a time. */
@RunWith(RobolectricTestRunner.class)
public class StaffActivityTest {

    @Test
    public void loadingMoreBlockedUsersEndsWhilePagesRemain() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/StaffActivityTest"),
                new File("target/standin/StaffActivityTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StaffActivity.class)
                    .putExtra("circleId", "c1");
            StaffActivity staff = Robolectric.buildActivity(StaffActivity.class, intent).setup().get();
            RecyclerView blocked = staff.bind.rvStaffBlock;
            SimpleRefreshLayout refresh = staff.bind.srlStaffBlock;
            idleUntil(() -> blocked.getAdapter().getItemCount() == 2);

            refresh.autoLoadMore();
            idleUntil(() -> blocked.getAdapter().getItemCount() == 4);
            // A third page remains, and the footer lets go so that it can be asked for.
            idleUntil(() -> refresh.getState() == RefreshState.None);
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }
}
