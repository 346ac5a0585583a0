package com.brimemex.dls.marble.moudle.taldeMex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexSearchResult.ui.TaldeMexSearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search result list has its layout manager, and its empty row lays out (its Layer groups a view). */
@RunWith(RobolectricTestRunner.class)
public class TaldeMexSearchResultListTest {

    @Test
    public void resultListHasALinearLayoutAndTheEmptyRowLaysOut() {
        TaldeMexSearchResultActivity a = Robolectric.buildActivity(TaldeMexSearchResultActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.rv_taldeMex);
        assertTrue(rv.getLayoutManager() instanceof LinearLayoutManager);

        View row = LayoutInflater.from(a).inflate(R.layout.item_science_history_empty, rv, false);
        int spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST);
        row.measure(spec, spec);
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
    }
}
