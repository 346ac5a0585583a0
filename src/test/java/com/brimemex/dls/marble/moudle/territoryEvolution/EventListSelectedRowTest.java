package com.brimemex.dls.marble.moudle.territoryEvolution;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean.EventListBean;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The event drawer marks the current event: its row's ground is apart from the other events' rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class EventListSelectedRowTest {

    private static EventListBean event(String id, String title) {
        EventListBean bean = new EventListBean();
        bean.setId(id);
        bean.setTime("27 BC");
        bean.setTitle(title);
        return bean;
    }

    /** What the row's ground shows in the row's present state. */
    private static Drawable groundShown(View row) {
        return row.getBackground() == null ? null : row.getBackground().getCurrent();
    }

    @Test
    public void theSelectedEventRowLooksSelected() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EventListView list = new EventListView(host);
        PeriodEventInfoBean period = new PeriodEventInfoBean();
        period.setPeriodName("Principate");
        period.setEventList(Arrays.asList(event("te1", "Augustus becomes emperor"), event("te2", "Trajan conquers Dacia")));
        list.setPeriodList(Collections.singletonList(period));
        list.selectEventById("te2", false);
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        View other = list.getChildAt(1);
        View current = list.getChildAt(2);
        assertTrue(current.isSelected());
        assertNotNull(groundShown(current));
        assertNotEquals(groundShown(other), groundShown(current));
    }
}
