package com.brimemex.dls.marble.moudle.topBillboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.billboard.PaintingMoreBoardAdapter;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.model.bean.BoardBean;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The painting tab of the top billboards: a load-more shows page 2's boards after page 1's, none twice. */
@RunWith(RobolectricTestRunner.class)
public class TopBillboardPaintingMoreTest {
    private StandInServer server;

    @Before
    public void serve() {
        server = StandInServer.start(new File("src/test/resources/standin/TopBillboardPaintingMoreTest"),
                new File("target/standin/TopBillboardPaintingMoreTest"));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The titles of the boards the list holds, once it holds count of them. */
    private static List<String> titlesAfterWait(RecyclerView list, int count) throws InterruptedException {
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        List<String> titles = new ArrayList<>();
        for (BoardBean board : ((PaintingMoreBoardAdapter) list.getAdapter()).getData()) titles.add(board.getTitle());
        return titles;
    }

    @Test
    public void loadMoreShowsTheNextPageAfterTheFirst() throws InterruptedException {
        TopBillboardActivity page = Robolectric.buildActivity(TopBillboardActivity.class).setup().get();
        ((ViewPager) page.findViewById(R.id.vp)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        SimpleRefreshLayout refresh = page.findViewById(R.id.srl_paintBillboard);
        RecyclerView boards = page.findViewById(R.id.rv_paintBillboard);
        assertEquals(List.of("Board A", "Board B"), titlesAfterWait(boards, 2));

        refresh.autoLoadMore();
        assertEquals(List.of("Board A", "Board B", "Board C"), titlesAfterWait(boards, 3));
    }
}
