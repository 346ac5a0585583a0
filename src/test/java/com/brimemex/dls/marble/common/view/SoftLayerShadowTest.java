package com.brimemex.dls.marble.common.view;

import static org.junit.Assert.assertFalse;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoftLayerShadowTest {

    /** Without a background the layout still draws, so its shadow is painted. */
    @Test
    public void drawsWithoutABackground() {
        assertFalse(new SoftLayerShadow(ApplicationProvider.getApplicationContext()).willNotDraw());
    }
}
