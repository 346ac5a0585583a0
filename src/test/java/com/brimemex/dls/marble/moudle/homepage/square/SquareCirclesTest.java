package com.brimemex.dls.marble.moudle.homepage.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.homepage.square.circle.MyCirclesFragment;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The square's circle tab with served circles */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SquareCirclesTest {

    /** The joined circles stand under their group title, which the sticky header shows over the list; scrolled on, the header shows the next group's title. */
    @Test
    public void circleTabListsJoinedCirclesUnderTheirTitleAndScrolls() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/SquareCirclesTest"),
                new File("target/standin/SquareCirclesTest"));
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            SquareActivity.actionStart(caller);
            Intent intent = shadowOf(caller).getNextStartedActivity();
            SquareActivity square = Robolectric.buildActivity(SquareActivity.class, intent).setup().get();
            idle();
            ((ViewPager) square.findViewById(R.id.vp_square)).setCurrentItem(2, false);
            MyCirclesFragment tab = null;
            for (Fragment f : square.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments()) {
                if (f instanceof MyCirclesFragment) tab = (MyCirclesFragment) f;
            }
            View page = tab.requireView();
            RecyclerView rows = page.findViewById(R.id.recyclerView);
            View trade = null;
            for (int i = 0; i < 200 && trade == null; i++) {
                idle();
                trade = rowNamed(rows, "Trade history");
            }
            assertNotNull(trade);
            TextView title = page.findViewById(R.id.topTitle).findViewById(R.id.txt_title);
            assertEquals(square.getString(R.string.circle_mine_tab), title.getText().toString());
            int[] titleAt = new int[2], rowAt = new int[2];
            title.getLocationOnScreen(titleAt);
            trade.getLocationOnScreen(rowAt);
            assertTrue(title.isShown() && title.getWidth() > 0 && title.getHeight() > 0);
            assertTrue(rowAt[1] >= titleAt[1] + title.getHeight());

            // Scrolled past the hot circles' title: the sticky header slides it in over the list.
            rows.scrollBy(0, 200);
            idle();
            TextView next = page.findViewById(R.id.bottomTitle).findViewById(R.id.txt_title);
            assertEquals(square.getString(R.string.square_hot_circles), next.getText().toString());
            int[] nextAt = new int[2], listAt = new int[2];
            next.getLocationOnScreen(nextAt);
            rows.getLocationOnScreen(listAt);
            assertTrue(nextAt[1] < listAt[1] && nextAt[1] >= titleAt[1]);
        } finally {
            server.stop();
        }
    }

    private static View rowNamed(RecyclerView rows, String name) {
        for (int c = 0; c < rows.getChildCount(); c++) {
            TextView t = rows.getChildAt(c).findViewById(R.id.txt_name);
            if (t != null && name.contentEquals(t.getText())) return rows.getChildAt(c);
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50); // the served answer comes on the network's threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
