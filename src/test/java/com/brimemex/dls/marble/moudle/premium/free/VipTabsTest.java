package com.brimemex.dls.marble.moudle.premium.free;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The e-book VIP list shows a tab for each served category, though its pager's adapter comes after the tabs are set up. */
@RunWith(RobolectricTestRunner.class)
public class VipTabsTest {

    @Test
    public void servedCategoriesBecomeTabs() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/VipTabsTest"),
                new File("target/standin/VipTabsTest"));
        try {
            ActivityController<PremiumForFreeActivity> controller = Robolectric.buildActivity(PremiumForFreeActivity.class).setup();
            PremiumForFreeActivity page = controller.get();
            XTabLayout tabs = page.findViewById(R.id.tabLayout_premium);
            for (int i = 0; i < 200 && tabs.getTabCount() == 0; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(2, tabs.getTabCount());
            assertEquals("Nav History", tabs.getTabAt(1).getText().toString());
            // the page closes before the next test, so its lists' answers still on the way draw nothing then
            controller.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
