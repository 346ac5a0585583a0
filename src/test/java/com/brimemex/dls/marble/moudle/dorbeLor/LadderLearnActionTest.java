package com.brimemex.dls.marble.moudle.dorbeLor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brimemex.dls.marble.moudle.dorbeLor.ui.LadderLearningProcessActivity;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment.LearnPointFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The young ladder's LEARN action opens its learn-point page in the learning process screen. */
@RunWith(RobolectricTestRunner.class)
public class LadderLearnActionTest {

    @Test
    public void learnActionShowsTheLearnPointPage() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        LadderLearningProcessActivity.startWithPointId(caller, "LEARN", 7L, 1, 1, 1, "42");
        LadderLearningProcessActivity screen = Robolectric.buildActivity(LadderLearningProcessActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        boolean shown = false;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof LearnPointFragment && f.getView() != null;
        }
        assertTrue(shown);
    }
}
