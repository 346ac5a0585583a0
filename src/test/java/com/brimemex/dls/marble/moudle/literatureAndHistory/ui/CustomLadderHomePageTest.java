package com.brimemex.dls.marble.moudle.literatureAndHistory.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.deeplink.DeepLinkRouter2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.IntentCatcher;
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.view.WSLadderScrollView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The wenshi ladder link opens its home, whose ladder lays out once (no endless relayout), across the page below the top bar, with at least a third of its height, and draws the served steps; the AI tip, not served, stays hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp") // a phone's screen, as the start command's: at 320x470 the top bar leaves the ladder no height
public class CustomLadderHomePageTest {

    @Test
    public void servedLadderShowsItsSteps() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/CustomLadderHomePageTest"),
                new File("target/standin/CustomLadderHomePageTest"));
        try {
            IntentCatcher link = new IntentCatcher(ApplicationProvider.getApplicationContext());
            DeepLinkRouter2.resolveString("marble:///knowledgeLadder?id=104&type=wenshi").start(link);
            CustomLadderHomePageActivity home = Robolectric.buildActivity(CustomLadderHomePageActivity.class, link.intent).setup().get();
            WSLadderScrollView ladder = home.findViewById(R.id.ladderScrollView);
            for (int i = 0; i < 200 && ladder.getChildCount() == 0; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(ladder.getChildCount() > 0);
            View page = (View) ladder.getParent();
            assertTrue(ladder.getWidth() == page.getWidth() && ladder.getHeight() * 3 > page.getHeight() && ladder.getBottom() == page.getHeight());
            assertFalse(home.findViewById(R.id.tv_ai_tip_content).isShown());
        } finally {
            server.stop();
        }
    }
}
