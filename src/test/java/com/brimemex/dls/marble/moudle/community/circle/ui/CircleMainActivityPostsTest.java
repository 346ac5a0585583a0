package com.brimemex.dls.marble.moudle.community.circle.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

import java.io.File;
import java.time.Duration;

/** A circle's page asks for its posts and lists them in its first tab. */
@RunWith(RobolectricTestRunner.class)
public class CircleMainActivityPostsTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void firstTabListsTheCirclesPosts() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/CircleMainActivityPostsTest"),
                new File("target/standin/CircleMainActivityPostsTest"));
        try {
            CircleMainActivity.start(caller, "1", false);
            Intent intent = shadowOf(caller).getNextStartedActivity();
            Activity screen = Robolectric.buildActivity(CircleMainActivity.class, intent).setup().visible().get();
            ViewPager pages = screen.findViewById(R.id.viewPage);
            boolean listed = false;
            for (int i = 0; i < 200 && !listed; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                RecyclerView rows = pages.getChildCount() > 0 ? pages.findViewById(R.id.rv_circle_list) : null;
                for (int c = 0; rows != null && c < rows.getChildCount(); c++) {
                    View content = rows.getChildAt(c).findViewById(R.id.tv_content);
                    if (content != null && content.getWidth() > 0) listed = true;
                }
            }
            assertTrue("no post of the circle listed in its first tab", listed);
        } finally {
            server.stop();
        }
    }
}
