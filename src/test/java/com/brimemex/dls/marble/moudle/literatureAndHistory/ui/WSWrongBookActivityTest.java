package com.brimemex.dls.marble.moudle.literatureAndHistory.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wrong book's two tabs: only the chosen one wears the selected background. */
@RunWith(RobolectricTestRunner.class)
public class WSWrongBookActivityTest {

    @Test
    public void onlyTheChosenTabIsHighlighted() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WSWrongBookActivity.class)
                .putExtra("ladderId", 7L);
        WSWrongBookActivity book = Robolectric.buildActivity(WSWrongBookActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        XTabLayout tabs = book.bind.tabLayout;

        tabs.getTabAt(1).getTabView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(tabs.getTabAt(0).getCustomView().getBackground());
        assertNotNull(tabs.getTabAt(1).getCustomView().getBackground());

        tabs.getTabAt(1).getTabView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(tabs.getTabAt(1).getCustomView().getBackground());
    }
}
