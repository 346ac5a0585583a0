package com.brimemex.dls.marble.moudle.allCountry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.AllCountryListActivity;
import com.brimemex.dls.marble.moudle.country.main.ui.CountryActivity;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** All countries from served data: the list scrolls and a country opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class AllCountryListTest {

    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static View rowOf(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && name.equals(((TextView) row).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private AllCountryListActivity loaded() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/AllCountryListTest"),
                new File("target/standin/AllCountryListTest"));
        AllCountryListActivity screen = Robolectric.buildActivity(AllCountryListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_allcountries_countrylist);
        for (int i = 0; i < 200 && rowOf(list, "France") == null; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return screen;
    }

    @Test
    public void listScrollsAndOpensACountry() throws InterruptedException {
        AllCountryListActivity screen = loaded();
        RecyclerView list = screen.findViewById(R.id.rv_allcountries_countrylist);

        list.scrollBy(0, 40); // threw ClassCastException: the index box's params were not a FrameLayout's
        shadowOf(Looper.getMainLooper()).idle();
        View france = rowOf(list, "France");
        assertNotNull(france);
        france.performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CountryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void indexHeaderShowsTheFirstType() throws InterruptedException {
        AllCountryListActivity screen = loaded();
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = screen.findViewById(R.id.tv_allcountries_index_bottomtitle);
        assertEquals("Europe", title.getText().toString());
        // the box was measured as high as its 16dp frame, which clipped the title it slides in
        assertTrue(title.getGlobalVisibleRect(new Rect()));
    }
}
