package com.brimemex.dls.marble.moudle.allFuture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.awardceremony.AwardCeremonyHistoryActivity;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedItem;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The all-future screens brought in from the holding folder start from their own start methods. */
@RunWith(RobolectricTestRunner.class)
public class AllFutureScreensStartTest {

    @Test
    public void awardCeremonyHistoryListsTheGivenItemsAndOpensTheirLinks() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FeedItem item = new FeedItem();
        item.setTitle("Ceremony 2019");
        item.setSummary("Winners of the year");
        item.setAction("marble:///book/detail?id=b1");
        List<FeedItem> items = new ArrayList<>();
        items.add(item);
        AwardCeremonyHistoryActivity.actionStart(caller, items);

        Intent intent = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(AwardCeremonyHistoryActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_data);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Ceremony 2019", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());

        list.getChildAt(0).performClick();
        assertEquals(BookDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
