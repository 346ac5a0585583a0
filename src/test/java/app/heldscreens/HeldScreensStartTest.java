package app.heldscreens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.boutiquePainting.BoutiquePaintingActivity;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.ui.paintingStory.PaintingStoryActivity;
import com.brimemex.dls.marble.moudle.country.crazylist.ui.CrazyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens brought in from the holding folder start the way their actionStart starts them. */
@RunWith(RobolectricTestRunner.class)
public class HeldScreensStartTest {

    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    private Activity startNext(Class<? extends Activity> screen) {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        return activity;
    }

    @Test
    public void heldScreensStart() {
        BoutiquePaintingActivity.actionStart(caller);
        startNext(BoutiquePaintingActivity.class);
        PaintingStoryActivity.actionStart(caller);
        startNext(PaintingStoryActivity.class);
        CrazyListActivity.actionStart(caller, "12", "POLITICAL_FIGURES", "Tang", false);
        startNext(CrazyListActivity.class);
    }
}
