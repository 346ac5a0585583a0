package com.brimemex.dls.marble.moudle.music.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {

    @Test
    public void opensTheMusicHomeInItsContainer() {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof MusicHomeFragment);
    }
}
