package com.brimemex.dls.marble.moudle.teachassistant.landingpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The teaching assistant's home with two served banners settles and shows them across the screen. */
@RunWith(RobolectricTestRunner.class)
public class TeachAssistantBannerTest {

    @Test
    public void twoServedBannersSettleAndShow() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/TeachAssistantBannerTest"),
                new File("target/standin/TeachAssistantBannerTest"));
        try {
            TeachAssistantActivity home = Robolectric.buildActivity(TeachAssistantActivity.class).setup().get();
            ViewPager2 pager = home.findViewById(R.id.vp);
            for (int i = 0; i < 200 && (pager.getAdapter() == null || pager.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            View banner = home.findViewById(R.id.banner_teach);
            assertEquals(home.getWindow().getDecorView().getWidth(), banner.getWidth());
            assertTrue(banner.getHeight() > 0);
            RecyclerView pages = (RecyclerView) pager.getChildAt(0);
            View page = pages.getChildAt(0);
            assertEquals(pager.getWidth(), page.getWidth());
            assertEquals(pager.getHeight(), page.getHeight());
        } finally {
            server.stop();
        }
    }
    /** The dots stand on the pictures (drawn after the pager, inside its bounds), each with a picture of its own. */
    @Test
    public void dotsStandOverThePictures() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/TeachAssistantBannerTest"),
                new File("target/standin/TeachAssistantBannerTest"));
        try {
            TeachAssistantActivity home = Robolectric.buildActivity(TeachAssistantActivity.class).setup().get();
            ViewPager2 pager = home.findViewById(R.id.vp);
            for (int i = 0; i < 200 && (pager.getAdapter() == null || pager.getAdapter().getItemCount() == 0); i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            ViewGroup indicator = home.findViewById(R.id.indicator);
            ViewGroup banner = (ViewGroup) pager.getParent();
            assertEquals(View.VISIBLE, indicator.getVisibility());
            assertTrue(banner.indexOfChild(indicator) > banner.indexOfChild(pager));
            int[] p = new int[2];
            int[] d = new int[2];
            pager.getLocationOnScreen(p);
            indicator.getLocationOnScreen(d);
            assertTrue(indicator.getWidth() > 0 && indicator.getHeight() > 0);
            assertTrue(d[1] >= p[1] && d[1] + indicator.getHeight() <= p[1] + pager.getHeight());
            assertEquals(2, indicator.getChildCount());
            for (int i = 0; i < indicator.getChildCount(); i++) {
                assertNotNull(((ImageView) indicator.getChildAt(i)).getDrawable());
            }
        } finally {
            server.stop();
        }
    }
}
