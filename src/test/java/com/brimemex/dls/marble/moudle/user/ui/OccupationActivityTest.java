package com.brimemex.dls.marble.moudle.user.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OccupationActivityTest {

    @Test
    public void listsEveryOccupation() {
        OccupationActivity activity = Robolectric.buildActivity(OccupationActivity.class).setup().get();

        assertEquals(activity.occupationNames.split(",").length, activity.rv_occupation.getAdapter().getItemCount());
    }
}
