package com.brimemex.dls.marble.common.extensions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.SparseIntArray;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SparseArrayExtTest {

    /** A stored key past the array's size is found, and an absent key inside it is not. */
    @Test
    public void valuesAreLookedUpByKey() {
        SparseIntArray icons = SparseArrayExtKtKt.zipToSparseArray(Arrays.asList(5, 7), Arrays.asList(50, 70));

        assertEquals(Integer.valueOf(50), SparseArrayExtKtKt.getValueOrNull(icons, 5));
        assertNull(SparseArrayExtKtKt.getValueOrNull(icons, 0));
    }
}
