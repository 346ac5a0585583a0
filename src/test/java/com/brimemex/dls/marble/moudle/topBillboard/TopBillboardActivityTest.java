package com.brimemex.dls.marble.moudle.topBillboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TopBillboardActivityTest {

    @Test
    public void pagerFillsTheWidthAndHoldsBothBoards() {
        TopBillboardActivity page = Robolectric.buildActivity(TopBillboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = page.findViewById(R.id.vp);

        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(pager.getWidth() > 0);
        assertEquals(((android.view.View) pager.getParent()).getWidth(), pager.getWidth());
        assertTrue(pager.getHeight() > 0); // the tab strip above leaves it the rest of the screen
    }
}
