package com.brimemex.dls.marble.moudle.taldeMex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.ui.TaldeMexSearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search result list has its layout manager. While loading it lays out placeholder rows
 * (item_science_history_empty), whose Layer must group a view (an empty Layer throws in layout).
 */
@RunWith(RobolectricTestRunner.class)
public class TaldeMexSearchResultListTest {

    @Test
    public void startsWithALinearResultList() {
        TaldeMexSearchResultActivity a = Robolectric.buildActivity(TaldeMexSearchResultActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.rv_taldeMex);
        assertTrue(rv.getLayoutManager() instanceof LinearLayoutManager);
    }
}
