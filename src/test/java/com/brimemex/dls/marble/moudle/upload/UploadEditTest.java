package com.brimemex.dls.marble.moudle.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.upload.ui.EditAuthorActivity;
import com.brimemex.dls.marble.moudle.upload.ui.EditLocationActivity;
import com.brimemex.dls.marble.moudle.upload.ui.EditTimeActivity;
import com.brimemex.dls.marble.moudle.upload.model.bean.WorkTime;
import com.brimemex.dls.marble.ahcommon.util.time.AHDate;
import com.brimemex.dls.marble.other.viewgroup.FocusableInputLayout;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The upload's location, author and time pages: typed text brings the served suggestions, a tapped one fills the input, done hands the input back. */
@RunWith(RobolectricTestRunner.class)
public class UploadEditTest {

    private StandInServer server;

    @Before
    public void serve() {
        server = StandInServer.start(new File("src/test/resources/standin/UploadEditTest"),
                new File("target/standin/UploadEditTest"));
    }

    @After
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle(); // lets the done button's click guard open again for the next test
        server.stop();
    }

    private static TextView firstSuggestion(Activity screen) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView list = screen.findViewById(R.id.rv_sug);
            if (list.getChildCount() == 2) return list.getChildAt(0).findViewById(R.id.tv_sug);
        }
        throw new AssertionError("the served suggestions never showed");
    }

    @Test
    public void locationTakesTappedSuggestion() throws InterruptedException {
        Intent start = new Intent().putExtra("location", "西");
        EditLocationActivity screen = Robolectric.buildActivity(EditLocationActivity.class,
                start.setClassName("com.brimemex.dls.marble", EditLocationActivity.class.getName())).setup().get();
        FocusableInputLayout input = screen.findViewById(R.id.inputLayout_location);
        input.getEditText().setText("长"); // typed letter by letter
        input.getEditText().setText("长安");

        TextView suggestion = firstSuggestion(screen);
        assertEquals("长安城", suggestion.getText().toString());
        ((android.view.View) suggestion.getParent()).performClick();
        screen.findViewById(R.id.tv_done).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("长安城", shadowOf(screen).getResultIntent().getStringExtra("location"));
    }

    @Test
    public void locationSuggestsForTheFirstTextTypedAfterItsQuietStart() throws InterruptedException {
        Intent start = new Intent().putExtra("location", "西");
        EditLocationActivity screen = Robolectric.buildActivity(EditLocationActivity.class,
                start.setClassName("com.brimemex.dls.marble", EditLocationActivity.class.getName())).setup().get();
        FocusableInputLayout input = screen.findViewById(R.id.inputLayout_location);
        input.getEditText().setText("长安");

        assertEquals("长安城", firstSuggestion(screen).getText().toString());
    }

    @Test
    public void authorsComeBackInRowOrder() throws InterruptedException {
        Intent start = new Intent().putStringArrayListExtra("authors", new ArrayList<>(Arrays.asList("李白", "杜甫")));
        EditAuthorActivity screen = Robolectric.buildActivity(EditAuthorActivity.class,
                start.setClassName("com.brimemex.dls.marble", EditAuthorActivity.class.getName())).setup().get();
        FocusableInputLayout third = screen.createInputLayout(null);
        third.getEditText().setText("长安");
        ((android.view.View) firstSuggestion(screen).getParent()).performClick();
        screen.findViewById(R.id.tv_done).performClick();

        assertEquals(new LinkedHashSet<>(Arrays.asList("李白", "杜甫", "长安城")),
                shadowOf(screen).getResultIntent().getSerializableExtra("authors"));
    }

    @Test
    public void periodComesBackWithTappedDynasty() throws InterruptedException {
        WorkTime time = new WorkTime();
        time.setStartDate(new AHDate(-221, 1, 1));
        time.setEndDate(new AHDate(-207, 1, 1));
        Intent start = new Intent().putExtra("workTime", time);
        EditTimeActivity screen = Robolectric.buildActivity(EditTimeActivity.class,
                start.setClassName("com.brimemex.dls.marble", EditTimeActivity.class.getName())).setup().get();
        assertEquals("BC", ((TextView) screen.findViewById(R.id.tv_timePeriod_start_AD)).getText().toString());
        assertEquals("221/01/01", ((TextView) screen.findViewById(R.id.tv_timePeriod_start_date)).getText().toString());

        screen.inputLayout_time.getEditText().setText("秦");
        for (int i = 0; i < 200 && (screen.suggestPopup == null || !screen.suggestPopup.isShowing()); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        screen.suggestPopup.performItemClick(0);
        screen.findViewById(R.id.tv_done).performClick();

        WorkTime picked = (WorkTime) shadowOf(screen).getResultIntent().getSerializableExtra("time");
        assertEquals("秦朝", picked.getTimeDesc());
        assertEquals(-221, picked.getStartDate().getYear());
        assertEquals(-207, picked.getEndDate().getYear());
    }
}
