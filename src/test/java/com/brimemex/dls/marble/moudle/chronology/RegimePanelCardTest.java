package com.brimemex.dls.marble.moudle.chronology;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.relation.popup.RelationPagerController;
import article.model.RelationItem;
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.popups.fragment.OtherPopUpsFragment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;
import viewmodel.DetailViewModel;

/** The chronology's regime panel shows the served card (fragment_rentafen_node_detail gave rv_all no layout manager, so the card's cell, inflated against it, threw "RecyclerView has no LayoutManager"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class RegimePanelCardTest {

    @Test
    public void theRegimesCardShows() throws InterruptedException {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/RegimePanelCardTest"),
                new File("target/standin/RegimePanelCardTest"));
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            // as the relation pager makes a regime's page (relateType other than 1)
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, OtherPopUpsFragment.newInstance("rome", 2)).commitNow();
            View decor = host.getWindow().getDecorView();
            for (int i = 0; i < 100 && crash.get() == null && find(decor, "Roman Republic") == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertNull(crash.get());
            assertNotNull("title", find(decor, "Roman Republic"));
            assertNotNull("years", find(decor, "509 BC - 27 BC"));
            assertNotNull("text", find(decor, "Rome governed by elected magistrates and the Senate."));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }

    /** A regime's touch slides the chronology's panel up from collapsed (1) to partial (2); the page made during that slide keeps its view (the slide reported state 1, on which RelationPagerController caps the page at CREATED). */
    @Test
    public void theOpeningPanelKeepsTheRegimesCard() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/RegimePanelCardTest"),
                new File("target/standin/RegimePanelCardTest"));
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            SimpleSlidingPanel panel = new SimpleSlidingPanel(host);
            host.setContentView(panel);
            shadowOf(Looper.getMainLooper()).idle(); // laid out
            panel.setPanelState(SimpleSlidingPanel.STATE_COLLAPSED, 0); // activity_chronology's SSP_state
            RelationPagerController controller = new RelationPagerController(host);
            controller.attachPanel(panel, new ViewModelProvider(host).get(DetailViewModel.class));
            ArrayList<RelationItem> relations = new ArrayList<>();
            relations.add(new RelationItem(0, 2, 2, "rome", null, "Roman Republic", 0, false, false));
            controller.showRelations(relations, 100L, 0); // as ChronologyActivity's regime click
            for (int i = 0; i < 60 && find(panel, "509 BC - 27 BC") == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
            Fragment page = host.getSupportFragmentManager().findFragmentByTag("f0");
            assertNotNull("the page keeps its view", page.getView());
            assertNotNull("years", find(panel, "509 BC - 27 BC"));
        } finally {
            server.stop();
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
