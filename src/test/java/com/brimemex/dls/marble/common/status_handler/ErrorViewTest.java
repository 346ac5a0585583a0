package com.brimemex.dls.marble.common.status_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The error view that pages show when a request fails: its retry control can be seen and touched, and a touch asks for the page again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ErrorViewTest {

    @Test
    public void retryHasAFingersSizeAndRetries() {
        ErrorView error = new ErrorView(ApplicationProvider.getApplicationContext());
        AtomicInteger retries = new AtomicInteger();
        error.setLoadingListener(v -> retries.incrementAndGet());
        error.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(688, View.MeasureSpec.EXACTLY));
        error.layout(0, 0, 360, 688);
        ImageView retry = error.findViewById(R.id.img_errorView_retry);
        assertNotNull(retry.getDrawable()); // the layout gave it no image: 0x0 with nothing to see
        assertTrue(retry.getWidth() >= 48 && retry.getHeight() >= 48);
        assertTrue(retry.getTop() >= error.getTv_tip().getBottom()); // under the tip, not over it
        retry.performClick();
        assertEquals(1, retries.get());
    }
}
