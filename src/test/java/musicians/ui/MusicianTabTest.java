package musicians.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.music.ui.MusicActivity;

import music.adapter.MusicAxisAdapter;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The western music page's Musicians entry opens the musician list with the served musicians. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MusicianTabTest {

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

    private static void waitFor(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 200 && !shows(list, text); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void musiciansTabListsTheServedMusicians() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/MusicianTabTest"),
                new File("target/standin/MusicianTabTest"));
        MusicActivity screen = Robolectric.buildActivity(MusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // threw ClassCastException: rv_musicians had a LinearLayoutManager, the fragment sets a GridLayoutManager's spans
        screen.findViewById(R.id.tv_musician).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_musicians);
        for (int i = 0; i < 200 && !shows(list, "Johann Sebastian Bach"); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(shows(list, "Johann Sebastian Bach"));
        assertEquals(9, list.getAdapter().getItemCount()); // the nine served musicians
    }

    @Test
    public void aToZSortsAndATouchOnAPeriodInTheAxisScrollsToIt() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/MusicianTabTest"),
                new File("target/standin/MusicianTabTest"));
        MusicActivity screen = Robolectric.buildActivity(MusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_musician).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.rv_musicians);
        RecyclerView axis = screen.findViewById(R.id.rv_periodAxis);
        waitFor(list, "Johann Sebastian Bach");

        // threw IllegalArgumentException "No view with id separateView": the A-Z axis row had only its name
        screen.findViewById(R.id.tv_sortAz).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        waitFor(axis, "B");
        assertTrue(shows(axis, "B"));

        screen.findViewById(R.id.tv_sortPeriodASC).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();
        waitFor(axis, "Classical");
        View period = null;
        for (int i = 0; i < axis.getChildCount(); i++) {
            if (shows(axis.getChildAt(i), "Classical")) {
                period = axis.getChildAt(i);
            }
        }
        int[] at = new int[2];
        period.getLocationInWindow(at);
        float x = at[0] + period.getWidth() / 2f;
        float y = at[1] + period.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // did nothing: the row's click view, layout_periodName, was an empty 0x0 frame beside the name
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, down + 80, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // the axis marks Classical and the list scrolls towards its header (as far as the list goes)
        assertEquals(1, ((MusicAxisAdapter) axis.getAdapter()).getSelector().getSelectedIndex());
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }
}
