package com.brimemex.dls.marble.moudle.user.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.profile.MineTabsFragment;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** A user's page, from served data, as a link opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PersonV2ActivityTest {

    /** A tap on a content tab gives it the selected look and greys the tab left. */
    @Test
    public void theTappedContentTabAloneLooksSelected() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/PersonV2ActivityTest"),
                new File("target/standin/PersonV2ActivityTest"));
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            PersonV2Activity.actionStart(caller, "777002");
            PersonV2Activity page = Robolectric.buildActivity(PersonV2Activity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            XTabLayout tabs = null;
            for (int i = 0; i < 200 && (tabs == null || tabs.getTabCount() < 2); i++) {
                Thread.sleep(50); // the served answers come on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
                    if (tabs == null && fragment instanceof MineTabsFragment && fragment.getView() != null) {
                        tabs = fragment.getView().findViewById(R.id.x_tab_layout); // the creations' tabs, on the first page
                    }
                }
            }
            TextView all = tabs.getTabAt(0).getCustomView().findViewById(com.lihang.R.id.text);
            TextView posts = tabs.getTabAt(1).getCustomView().findViewById(com.lihang.R.id.text);

            ((View) posts.getParent().getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(page.getColor(R.color.color_737a88), all.getCurrentTextColor());
            assertEquals(page.getColor(R.color.color_212937), posts.getCurrentTextColor());
        } finally {
            server.stop();
        }
    }
}
