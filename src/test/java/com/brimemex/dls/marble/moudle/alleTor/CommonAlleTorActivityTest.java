package com.brimemex.dls.marble.moudle.alleTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The star mall, from served data. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp") // the phone's screen, as the start command's: the default 470dp left the mall's list lower than a card
public class CommonAlleTorActivityTest {

    /** The mall opens on its goods tab, which asks for its goods and shows the two served ones side by side. */
    @Test
    public void goodsTabShowsTheServedGoods() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/CommonAlleTorActivityTest"),
                new File("target/standin/CommonAlleTorActivityTest"));
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            CommonAlleTorActivity.Companion.start(caller, 1);
            CommonAlleTorActivity mall = Robolectric.buildActivity(CommonAlleTorActivity.class,
                    shadowOf(caller).getNextStartedActivity()).setup().get();
            RecyclerView goods = null;
            for (int i = 0; i < 200 && (goods == null || goods.getChildCount() < 2); i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                goods = mall.findViewById(R.id.rv_star_exchange_list);
            }
            assertEquals(2, goods.getChildCount());
            View first = goods.getChildAt(0);
            View second = goods.getChildAt(1);
            assertEquals("Bronze bookmark", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(first.getHeight() > 0 && first.getHeight() < goods.getHeight());
            assertTrue(second.getLeft() >= first.getRight());
        } finally {
            server.stop();
        }
    }
}
