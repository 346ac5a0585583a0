package com.brimemex.dls.marble.moudle.bigsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A search shows its served first page in the results, and loading more asks for and shows page 2. */
@RunWith(RobolectricTestRunner.class)
public class SearchPagesTest {

    @Test
    public void loadingMoreShowsTheSecondPage() throws Exception {
        File out = new File("target/standin/SearchPagesTest");
        new File(out, "requests.log").delete();
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/SearchPagesTest"), out);
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BigSearchActivity.class)
                    .putExtra("searchContent", "Qin");
            BigSearchActivity page = Robolectric.buildActivity(BigSearchActivity.class, intent).setup().get();
            RecyclerView results = page.findViewById(R.id.rv_searchResult_overall);
            idleUntil(() -> results.getChildCount() > 0);

            int firstPage = results.getAdapter().getItemCount();

            ((SimpleRefreshLayout) page.findViewById(R.id.srl_searchResult_overall)).autoLoadMore();
            idleUntil(() -> results.getAdapter().getItemCount() > firstPage);

            String log = new String(Files.readAllBytes(new File(out, "requests.log").toPath()));
            assertTrue(log, log.contains("\"keyword\":\"Qin\",\"page\":1,") && log.contains("\"keyword\":\"Qin\",\"page\":2,"));
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(true, done.getAsBoolean());
    }
}
