package com.brimemex.dls.marble.moudle.user.record;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.notification.model.FeedItem;

import com.brimemex.dls.marble.R;

import history.viewmodel2.RecordViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import recordlist.RecordAdapter2;

@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {

    /** The view model hands on the whole list again on a refresh: its first day gets its heading even when the old list ended on that day. */
    @Test
    public void aRefreshedListStartsWithItsDaysHeading() throws InterruptedException {
        RecordActivity page = Robolectric.buildActivity(RecordActivity.class).setup().get();
        RecordViewModel model = new ViewModelProvider(page).get(RecordViewModel.class);
        RecordAdapter2 adapter = (RecordAdapter2) ((RecyclerView) page.findViewById(R.id.rv_record)).getAdapter();

        model.getRecords().setValue(records("2026-12-01 10:00:00", "2026-12-01 09:00:00"));
        settle(adapter, 3);
        model.getRecords().setValue(records("2026-12-01 11:00:00"));
        settle(adapter, 2);

        assertEquals(2, adapter.getData().size());
        assertEquals(FeedItem.TYPE_TIME, ((FeedItem) adapter.getData().get(0)).getStyleType());
    }

    private static List<FeedItem> records(String... times) {
        List<FeedItem> list = new ArrayList<>();
        for (String time : times) {
            FeedItem item = new FeedItem();
            item.setViewTime(time);
            list.add(item);
        }
        return list;
    }

    /** The list is diffed off the main thread before it reaches the adapter. */
    private static void settle(RecordAdapter2 adapter, int rows) throws InterruptedException {
        for (int i = 0; i < 100 && adapter.getData().size() != rows; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
