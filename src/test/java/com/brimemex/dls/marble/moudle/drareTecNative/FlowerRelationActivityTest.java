package com.brimemex.dls.marble.moudle.drareTecNative;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.ActivityContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlowerRelationActivityTest {

    @Test
    public void startedByIdFillsBothBottomSheets() {
        Intent[] started = new Intent[1];
        FlowerRelationActivity.start(new ActivityContext() {
            public Context getContext() { return ApplicationProvider.getApplicationContext(); }
            public void startActivityForResult(Intent intent, int requestCode, Bundle options) { }
            public void startActivityForResult(Intent intent, int requestCode) { }
            public void startActivity(Intent intent) { started[0] = intent; }
        }, "1001");

        FlowerRelationActivity flower = Robolectric.buildActivity(FlowerRelationActivity.class, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1001", flower.mId);
        assertEquals(1, sheet(flower.bind.bottomSheetCommon.getRoot()).getChildCount());
        assertEquals(1, sheet(flower.bind.bottomSheetAllRelation.getRoot()).getChildCount());
    }

    private static ViewGroup sheet(ViewGroup panel) {
        return panel.findViewById(R.id.frameLayout_behavior);
    }
}
