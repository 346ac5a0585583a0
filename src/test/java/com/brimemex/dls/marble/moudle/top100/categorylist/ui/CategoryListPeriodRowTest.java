package com.brimemex.dls.marble.moudle.top100.categorylist.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.top100.categorylist.model.bean.DetailsDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The top-100 page sorted by time: a period header row binds (the adapter reads the quiz stars of every row first). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class CategoryListPeriodRowTest {

    @Test
    public void periodHeaderBindsItsName() {
        Context context = ApplicationProvider.getApplicationContext();
        CategoryListAdapter adapter = new CategoryListAdapter(0, 2562, 2577, null);
        DetailsDTO period = new DetailsDTO();
        period.setItemType(CategoryListAdapter.ITEM_TYPE_PERIOD);
        period.setPeriodNme("Qin");
        List<DetailsDTO> rows = new ArrayList<>();
        rows.add(period);
        RecyclerViewHolder holder = new RecyclerViewHolder(new FrameLayout(context),
                adapter.getLayoutId(CategoryListAdapter.ITEM_TYPE_PERIOD));
        adapter.viewBindData(holder, rows, 0); // threw IllegalArgumentException (no rating_score) with the old header
        assertEquals("Qin", ((TextView) holder.getView(R.id.txt_rentaFen_nodeList_period)).getText().toString());
    }
}
