package com.brimemex.dls.marble.moudle.browseImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.browseimage.BrowseImageBuilder;
import app.browseimage.SingleImageFragment;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseImageStartTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void imagePageTurnsItsRootBlack() {
        BrowseImageBuilder.fromActivity(caller).setUrls("https://example.com/1.png").show();
        BrowseImageActivity screen = Robolectric.buildActivity(BrowseImageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals(SingleImageFragment.class, page.getClass());
        assertEquals(Color.BLACK, ((ColorDrawable) page.requireView().getBackground()).getColor());
    }

    @Test
    public void coverPagesGetTheSummaryPanelBehavior() {
        BrowseImageBuilder.fromActivity(caller).setUrls("https://example.com/1.png", "https://example.com/2.png")
                .showWithCover("summary", true, 0);
        BrowseImageFromVPActivity screen = Robolectric.buildActivity(BrowseImageFromVPActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ScrollViewBehavior.from(screen.findViewById(R.id.layout_panel)));
        assertEquals(2, screen.viewPager.getAdapter().getCount());
    }
}
