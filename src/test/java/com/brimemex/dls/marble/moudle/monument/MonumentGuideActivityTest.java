package com.brimemex.dls.marble.moudle.monument;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.behavior.RefreshBehavior;
import com.brimemex.dls.marble.moudle.monument.monumentGuide.ui.MonumentGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MonumentGuideActivityTest {

    @Test
    public void startsWithItsGuideListAndHeadBehavior() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MonumentGuideActivity.Companion.actionStart(caller, "1", null);
        MonumentGuideActivity screen = Robolectric.buildActivity(MonumentGuideActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CoordinatorLayout.LayoutParams) screen.findViewById(R.id.layout_main).getLayoutParams()).getBehavior() instanceof RefreshBehavior);
        assertNotNull(((RecyclerView) screen.findViewById(R.id.rv_monumentGuide)).getAdapter());
    }
}
