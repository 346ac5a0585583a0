package com.brimemex.dls.marble.moudle.user.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordV2ActivityTest {

    @Test
    public void titleTabsAreConfiguredWithTheFirstOneSelectedColour() {
        RecordV2Activity page = Robolectric.buildActivity(RecordV2Activity.class).setup().get();
        XTabLayout tabs = page.findViewById(R.id.tab_layout_title);

        assertTrue(tabs.getTabCount() > 1);
        assertEquals(page.getColor(R.color.color_212937), tabs.getTabAt(0).getTextView().getCurrentTextColor());
        assertEquals(page.getColor(R.color.color_999999), tabs.getTabAt(1).getTextView().getCurrentTextColor());
    }
}
