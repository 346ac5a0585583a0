package com.brimemex.dls.marble.moudle.territoryEvolution;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.annotation.GraphicsMode;

/** The event drawer marks the current event: its row is drawn apart from the other events' rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventListSelectedRowTest {

    private static EventListBean event(String id, String title) {
        EventListBean bean = new EventListBean();
        bean.setId(id);
        bean.setTime("27 BC");
        bean.setTitle(title);
        return bean;
    }

    private static int pixelAtEnd(View row) {
        Bitmap picture = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(picture));
        return picture.getPixel(row.getWidth() - 2, row.getHeight() / 2); // past the texts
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
        assertNotEquals(pixelAtEnd(other), pixelAtEnd(current));
    }
}
