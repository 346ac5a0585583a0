package com.brimemex.dls.marble.moudle.territoryEvolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * Territory evolution from served data: its event list shows the period's events and is reached by touch; the
 * event page's Read next opens the next event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TerritoryEventListTest {

    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private TerritoryEvolutionActivity opened() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/TerritoryEventListTest"),
                new File("target/standin/TerritoryEventListTest"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TerritoryEvolutionActivity.class)
                .putExtra("countryId", "c1");
        TerritoryEvolutionActivity screen =
                Robolectric.buildActivity(TerritoryEvolutionActivity.class, intent).setup().get();
        EventListView list = screen.findViewById(R.id.eventListView);
        View bar = screen.findViewById(R.id.bottom_container);
        for (int i = 0; i < 100 && !(shows(list, "Trajan conquers Dacia") && bar.isShown()); i++) {
            Thread.sleep(50); // the map's style, the served list and the territory's answer come on worker threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // threw NullPointerException
        }
        return screen;
    }

    private static void touch(TerritoryEvolutionActivity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = screen.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) { // the drawer slides as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(frame);
        }
    }

    private static View rowOf(ViewGroup list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void readNextOpensTheNextEvent() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/TerritoryEventListTest"),
                new File("target/standin/TerritoryEventListTest"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TerritoryEvolutionDetailActivity.class)
                .putExtra("countryId", "c1")
                .putExtra("eventId", "te1")
                .putExtra("startMode", 1); // as startByEventId puts them
        TerritoryEvolutionDetailActivity page =
                Robolectric.buildActivity(TerritoryEvolutionDetailActivity.class, intent).setup().get();
        TextView title = page.findViewById(R.id.tv_title);
        for (int i = 0; i < 100 && !"Augustus becomes emperor".contentEquals(title.getText()); i++) {
            Thread.sleep(50); // the served list and the first event's detail
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView rows = page.findViewById(R.id.rv_event_details);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_read_next).performClick();
        for (int i = 0; i < 100 && !"Trajan conquers Dacia".contentEquals(title.getText()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertEquals("Trajan conquers Dacia", title.getText().toString());
        assertEquals("2/2", ((TextView) page.findViewById(R.id.tv_event_index)).getText().toString());
    }

    @Test
    public void opensWithItsEvents() throws InterruptedException {
        TerritoryEvolutionActivity screen = opened();
        EventListView list = screen.findViewById(R.id.eventListView);

        assertTrue(shows(list, "Principate"));
        assertTrue(shows(list, "Augustus becomes emperor"));
        assertTrue(shows(list, "Trajan conquers Dacia"));
    }

    @Test
    public void eventTouchedInTheListShowsInTheBar() throws InterruptedException {
        TerritoryEvolutionActivity screen = opened();
        View button = screen.findViewById(R.id.img_event_list);
        touch(screen, button);
        EventListView list = screen.findViewById(R.id.eventListView);
        assertTrue(((DrawerLayout) screen.findViewById(R.id.drawer)).isDrawerOpen(list));

        touch(screen, rowOf(list, "Trajan conquers Dacia"));
        TextView title = screen.findViewById(R.id.tv_event_title);
        assertEquals("Trajan conquers Dacia", title.getText().toString());
        assertFalse(((DrawerLayout) screen.findViewById(R.id.drawer)).isDrawerOpen(list));
    }
}
