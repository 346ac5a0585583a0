package com.brimemex.dls.marble.moudle.homepage;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    @Test
    public void opensOnTheHomeTabAndSwitchesToMine() {
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(home, HomePageActivity.TAG_HOME).isVisible());

        home.findViewById(R.id.layout_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tab(home, HomePageActivity.TAG_MINE).isVisible());
        assertTrue(tab(home, HomePageActivity.TAG_HOME).isHidden());
    }

    private static Fragment tab(HomePageActivity home, String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
