package com.brimemex.dls.marble.moudle.rentaFen.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.rentaFen.ui.list.RentaFenNodeListActivity;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

/** The knowledge tree shows each tree's description under its title; sorted A to Z, the served trees under their letters' group titles. */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeTreeSortTest {

    @Test
    public void aToZShowsGroupTitles() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/KnowledgeTreeSortTest"),
                new File("target/standin/KnowledgeTreeSortTest"));
        try {
            RentaFenHomePageActivity page = Robolectric.buildActivity(RentaFenHomePageActivity.class).setup().get();
            RecyclerView trees = page.findViewById(R.id.recyclerview_rentaFenHomePage_main);
            idleUntil(() -> trees.getChildCount() > 0);
            View title = trees.getChildAt(0).findViewById(R.id.txt_rentaFen_itemTitle);
            View desc = trees.getChildAt(0).findViewById(R.id.txt_rentaFen_itemDesc);
            assertTrue("a tree's description stands under its title", desc.getTop() >= title.getBottom() && title.getHeight() > 0);

            page.findViewById(R.id.txt_rentaFenHomePage_sort_aToZ).performClick();
            idleUntil(() -> trees.getChildCount() > 0 && trees.getChildAt(0).findViewById(R.id.txt_rentaFen_groupTitle) != null);

            assertEquals("G", ((TextView) trees.getChildAt(0).findViewById(R.id.txt_rentaFen_groupTitle)).getText().toString());
        } finally {
            server.stop();
        }
    }

    /** A tree's node list comes back after a rotation: the system rebuilds its cover fragment with no host set, and its load threw. */
    @Test
    public void nodeListSurvivesRecreation() {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/KnowledgeTreeSortTest"),
                new File("target/standin/KnowledgeTreeSortTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), RentaFenNodeListActivity.class).putExtra("id", "1");
            ActivityController<RentaFenNodeListActivity> list = Robolectric.buildActivity(RentaFenNodeListActivity.class, intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            list.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(list.get().findViewById(R.id.fl_top));
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
