package com.brimemex.dls.marble.moudle.held;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;
import com.brimemex.dls.marble.moudle.book.ui.BookSelectVolumnActivity;
import com.brimemex.dls.marble.moudle.territoryEvolution.TerritoryEvolutionUITestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Held screens start and show what they are given. */
@RunWith(RobolectricTestRunner.class)
public class HeldScreensGivenDataTest {

    @Test
    public void selectVolumeReturnsTheTappedVolume() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BookNewInfo book = JSON.parseObject("{\"title\":\"史记\",\"author\":\"司马迁\","
                + "\"printIndex\":[{\"name\":\"卷一\"},{\"name\":\"卷二\"}]}", BookNewInfo.class);
        BookSelectVolumnActivity.actionStart(caller, book, 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(BookSelectVolumnActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = screen.findViewById(R.id.rv_selectVolumn);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("史记", ((TextView) list.getChildAt(0).findViewById(R.id.tv_bookCatalogTitle)).getText().toString());
        TextView second = list.getChildAt(2).findViewById(R.id.tv_bookCatalogName);
        assertEquals("卷二", second.getText().toString());
        list.getChildAt(2).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultIntent().getIntExtra("volumnPosition", -1));
    }

    @Test
    public void territoryUiTestPageShowsItsSummary() {
        Activity screen = Robolectric.buildActivity(TerritoryEvolutionUITestActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        SpanBehindTextLayout summary = screen.findViewById(R.id.tv_summary);
        assertTrue(summary.getText().toString().startsWith("我是卡滑动控件"));
    }
}
