package com.brimemex.dls.marble.moudle.psychology;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.psychology.fragment.PsychologistsEmptyFragment;
import com.brimemex.dls.marble.moudle.psychology.fragment.PsychologyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PsychologyHomeActivityTest {

    @Test
    public void opensOnTheHistoryTabAndSwitchesToPsychologists() {
        PsychologyHomeActivity home = Robolectric.buildActivity(PsychologyHomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment history = home.getSupportFragmentManager().findFragmentByTag(PsychologyHomeActivity.HISTORY_TAG);
        assertTrue(history instanceof PsychologyFragment && history.isVisible());

        home.findViewById(R.id.tv_psychologist).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment psychologists = home.getSupportFragmentManager().findFragmentByTag(PsychologyHomeActivity.PSYCHOLOGIST_TAG);
        assertTrue(psychologists instanceof PsychologistsEmptyFragment && psychologists.isVisible());
        assertTrue(history.isHidden());
    }
}
