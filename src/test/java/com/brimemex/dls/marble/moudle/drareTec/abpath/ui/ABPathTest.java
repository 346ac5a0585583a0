package com.brimemex.dls.marble.moudle.drareTec.abpath.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The A-to-B path page shows a tab for each served path between two entries, and the first path's entries in its grid. */
@RunWith(RobolectricTestRunner.class)
public class ABPathTest {

    @Test
    public void servedPathsShowAsTabs() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/ABPathTest"),
                new File("target/standin/ABPathTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ABPathActivity.class)
                    .putExtra("startWith", ABPathActivity.START_WITH_ID)
                    .putExtra("startId", "e1").putExtra("passId", "").putExtra("endId", "e7");
            ABPathActivity page = Robolectric.buildActivity(ABPathActivity.class, intent).setup().get();
            XTabLayout tabs = page.findViewById(R.id.tabLayout_abpath);
            for (int i = 0; i < 200 && tabs.getTabCount() == 0; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(2, tabs.getTabCount());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            RecyclerView path = page.findViewById(R.id.rv_path);
            List<String> entries = new ArrayList<>();
            for (int i = 0; i < path.getChildCount(); i++) {
                TextView name = path.getChildAt(i).findViewById(R.id.tv_path_entryName);
                if (name != null) entries.add(name.getText().toString());
            }
            assertEquals(List.of("Julius Caesar", "Augustus"), entries);
        } finally {
            server.stop();
        }
    }
}
