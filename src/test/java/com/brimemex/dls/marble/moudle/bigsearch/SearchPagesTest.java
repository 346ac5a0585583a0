package com.brimemex.dls.marble.moudle.bigsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.bigsearch.hotword.bean.HotWord;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** A search pages through its served pages, the footer only after the last; the empty box shows history and hot words. */
@RunWith(RobolectricTestRunner.class)
public class SearchPagesTest {

    @Test
    public void loadingMoreShowsEachPageAndTheFooterOnlyAfterTheLast() throws Exception {
        File out = new File("target/standin/SearchPagesTest");
        new File(out, "requests.log").delete();
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/SearchPagesTest"), out);
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BigSearchActivity.class)
                    .putExtra("searchContent", "Qin");
            BigSearchActivity page = Robolectric.buildActivity(BigSearchActivity.class, intent).setup().get();
            RecyclerView results = page.findViewById(R.id.rv_searchResult_overall);
            SimpleRefreshLayout refresh = page.findViewById(R.id.srl_searchResult_overall);
            idleUntil(() -> results.getChildCount() > 0);
            assertEquals(1, results.getAdapter().getItemCount()); // one served row a page, no footer yet

            refresh.autoLoadMore();
            idleUntil(() -> results.getAdapter().getItemCount() > 1);
            assertEquals(2, results.getAdapter().getItemCount());

            idleUntil(() -> refresh.getState() == RefreshState.None); // the second load has finished
            refresh.autoLoadMore();
            idleUntil(() -> results.getAdapter().getItemCount() > 2);
            assertEquals(4, results.getAdapter().getItemCount()); // the third page and the footer

            String log = new String(Files.readAllBytes(new File(out, "requests.log").toPath()));
            assertTrue(log, log.contains("\"keyword\":\"Qin\",\"page\":3,"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void emptyBoxShowsHistoryAndHotWords() throws Exception {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/SearchPagesTest"),
                new File("target/standin/SearchPagesTest-history"));
        try {
            ArrayList<HotWord> hotWords = new ArrayList<>();
            for (String text : new String[]{"Qin", "Tang"}) {
                HotWord word = new HotWord();
                word.setText(text);
                hotWords.add(word);
            }
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BigSearchActivity.class)
                    .putExtra("hotWords", hotWords).putExtra("index", 0);
            BigSearchActivity page = Robolectric.buildActivity(BigSearchActivity.class, intent).setup().get();
            ViewGroup hot = page.findViewById(R.id.tagFlowLayout_hotwords);
            idleUntil(() -> hot.isShown() && hot.getChildCount() == 2);

            hot.getChildAt(0).performClick(); // searches "Qin", which goes into the history
            idleUntil(() -> !hot.isShown());
            ((EditText) page.findViewById(R.id.et_search)).setText("");
            ViewGroup history = page.findViewById(R.id.tagFlowLayout);
            idleUntil(() -> history.isShown() && history.getChildCount() == 1 && hot.isShown());
            assertEquals("Qin", ((TextView) history.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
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
