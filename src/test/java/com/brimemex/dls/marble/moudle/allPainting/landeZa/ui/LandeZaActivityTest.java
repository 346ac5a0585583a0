package com.brimemex.dls.marble.moudle.allPainting.landeZa.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LandeZaActivityTest {

    @Test
    public void filterButtonOpensTheFilterDrawer() {
        LandeZaActivity activity = Robolectric.buildActivity(LandeZaActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.drawerLayout.isDrawerVisible(Gravity.END));

        activity.findViewById(R.id.img_painting_filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.drawerLayout.isDrawerVisible(Gravity.END));
    }
}
