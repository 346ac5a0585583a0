package com.brimemex.dls.marble.moudle.held;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.transpositionFlowLayout.demo.TestTFLActivity;
import com.brimemex.dls.marble.moudle.allPainting.paintingPeriod.PaintingPeriodActivity;
import com.brimemex.dls.marble.moudle.category.CategoryActivity;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.CertificationDemoActivity;
import com.brimemex.dls.marble.moudle.webview.ui.OutH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Screens that came in from the holding folder start from their own start methods. */
@RunWith(RobolectricTestRunner.class)
public class HeldScreensStartTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private <T extends Activity> Activity startNext(Class<T> type) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        return screen;
    }

    @Test
    public void outH5LoadsItsUrl() {
        OutH5Activity.actionStart(caller, "Help", "https://www.portal.example/page");
        Activity screen = startNext(OutH5Activity.class);
        assertEquals("https://www.portal.example/page", shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void certificationDemoDrawsTheCertificate() {
        CertificationDemoActivity.Companion.start(caller);
        Activity screen = startNext(CertificationDemoActivity.class);
        assertNotNull(((ImageView) screen.findViewById(R.id.certificationImageView)).getDrawable());
    }

    @Test
    public void transpositionFlowDemoListsItsLabels() {
        TestTFLActivity.actionStart(caller);
        Activity screen = startNext(TestTFLActivity.class);
        assertEquals(27, ((RecyclerView) screen.findViewById(R.id.tfl_test)).getAdapter().getItemCount());
    }

    @Test
    public void listScreensStartOffline() {
        PaintingPeriodActivity.actionStart(caller);
        startNext(PaintingPeriodActivity.class);
        CategoryActivity.actionStart(caller);
        startNext(CategoryActivity.class);
    }
}
