package musicians.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.music.ui.MusicActivity;
import com.brimemex.dls.marble.moudle.music.ui.fragment.MusicalClassificationFragment;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** A musician's own page, opened from the western music's Musicians list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MusicianPageTest {

    private StandInServer server;

    @After
    public void stop() {
        server.stop();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View waitFor(View root, String text) throws InterruptedException {
        for (int i = 0; i < 200 && find(root, text) == null; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return find(root, text);
    }

    @Test
    public void aMusicianWithNoPiecesShowsTheEmptyNote() throws InterruptedException {
        server = StandInServer.start(new File("src/test/resources/standin/MusicianPageTest"),
                new File("target/standin/MusicianPageTest"));
        MusicActivity screen = Robolectric.buildActivity(MusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_musician).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View bach = waitFor(screen.findViewById(R.id.rv_musicians), "Johann Sebastian Bach");
        RecyclerView list = screen.findViewById(R.id.rv_musicians);
        list.findContainingItemView(bach).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MusicalClassificationFragment page = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MusicalClassificationFragment) {
                page = (MusicalClassificationFragment) fragment;
            }
        }
        waitFor(page.recyclerView, "J. S. Bach");
        // the served musician has no pieces: the head's empty stub had no layout, so inflating it threw
        // ("ViewStub must have a valid layoutResource") and the page showed no note
        assertTrue(find(page.recyclerView, "No music here yet") != null);
    }
}
