package com.brimemex.dls.marble.moudle.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.popup3.AnchorPopup;

@RunWith(RobolectricTestRunner.class)
public class LadderTabGuideTest {

    @Test
    public void firstStartShowsTheGuideBubbleAboveTheLadderTab() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        AnchorPopup guide = home.getLadderGuidePopup();
        assertNotNull(guide);
        assertTrue(guide.isShowing());
        assertEquals(home.getString(R.string.ladder_tab_guide), ((TextView) guide.getContentView()).getText().toString());
    }
}
