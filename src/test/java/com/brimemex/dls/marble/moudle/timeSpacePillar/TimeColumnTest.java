package com.brimemex.dls.marble.moudle.timeSpacePillar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.deeplink.DeepLinkRouter2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.IntentCatcher;
import com.brimemex.dls.marble.moudle.dataPack.DataPackManager;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.TimeSpacePillarActivity;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.TimeSpacePillarVeinActivity;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.CardLayout;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.server.StandInServer;

/** The time column (its link) shows the cards of its data pack, the bundled one or the served one once downloaded, and its statistics. */
@RunWith(RobolectricTestRunner.class)
public class TimeColumnTest {

    private StandInServer server;

    @Before
    public void serve() {
        server = StandInServer.start(new File("src/test/resources/standin/TimeColumnTest"),
                new File("target/standin/TimeColumnTest"));
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void opensOnTheBundledPack() throws Exception {
        assertEquals(List.of("Directory One"), cards());
    }

    @Test
    @Config(instrumentedPackages = "timecolumn.served") // no such package: only a sandbox of its own, so that WorkManager
    // starts anew and the pack is read when the column first opens, as in a new process
    public void showsTheServedPackOnceDownloaded() throws Exception {
        downloadTheServedPack();
        assertEquals(List.of("Dir Spring and Autumn", "Dir Classical Greece"), cards());
    }

    private static void downloadTheServedPack() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        app.getApplicationInfo().processName = app.getPackageName(); // WorkManager runs work only there
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated); // a device's connected network
        DataPackManager.INSTANCE.checkPillarData(); // as the splash asks
        idleUntil(() -> DataPackManager.INSTANCE.isDataPackPresent("pillar1.zip"));
    }

    @Test
    @Config(instrumentedPackages = "timecolumn.period") // a sandbox of its own, as above
    public void aDirectorysPeriodPageShowsTheCardsOfItsPeriod() throws Exception {
        downloadTheServedPack();
        TimeSpacePillarActivity column = open("marble:///timeColumn");
        TimeSpacePillarView pillar = column.findViewById(R.id.timeSpacePillarView);
        idleUntil(() -> pillar.getCardManager().getCards().size() == 2);
        pillar.getCardManager().getCards().get(101).performClick(); // Dir Classical Greece: -500, stretch 1, period 1 (-800..500)
        Intent started = shadowOf(column).getNextStartedActivity();
        TimeSpacePillarActivity period = Robolectric.buildActivity(TimeSpacePillarActivity.class, started).setup().get();
        TimeSpacePillarView periodPillar = period.findViewById(R.id.timeSpacePillarView);
        idleUntil(() -> !periodPillar.getCardManager().getCards().isEmpty());
        List<String> names = new ArrayList<>();
        for (CardLayout card : periodPillar.getCardManager().getCards().values()) {
            names.add(((TextView) card.findViewById(R.id.item_name)).getText().toString());
        }
        assertEquals(List.of("Node Battle of Marathon"), names); // -490: none with the old one-year window -500..-499
    }

    @Test
    public void aTapOnTheTopBarsCloseClosesTheColumn() throws Exception {
        TimeSpacePillarActivity column = open("marble:///timeColumn");
        shadowOf(Looper.getMainLooper()).idle(); // laid out
        tapClose(column);
        assertTrue(column.isFinishing());
    }

    @Test
    public void theLinksVeinEventOpensTheVeinScreenWhoseCloseIsTapped() throws Exception {
        TimeSpacePillarActivity column = open("marble:///timeColumn?event=1"); // the bundled pack's Event One has a vein
        idleUntil(() -> shadowOf(column).peekNextStartedActivity() != null);
        Intent started = shadowOf(column).getNextStartedActivity();
        assertEquals(TimeSpacePillarVeinActivity.class.getName(), started.getComponent().getClassName());
        TimeSpacePillarVeinActivity vein = Robolectric.buildActivity(TimeSpacePillarVeinActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // laid out
        tapClose(vein);
        assertTrue(vein.isFinishing());
    }

    /** Taps through the window where the screen's icon_close stands. */
    private static void tapClose(Activity screen) {
        View close = screen.findViewById(R.id.icon_close);
        int[] at = new int[2];
        close.getLocationInWindow(at);
        float x = at[0] + close.getWidth() / 2f, y = at[1] + close.getHeight() / 2f;
        View window = screen.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle(); // the click is posted
    }

    private TimeSpacePillarActivity open(String url) {
        IntentCatcher link = new IntentCatcher(ApplicationProvider.getApplicationContext());
        DeepLinkRouter2.resolveString(url).start(link);
        return Robolectric.buildActivity(TimeSpacePillarActivity.class, link.getIntent()).setup().get();
    }

    /** Follows the time column's link and returns the names on its cards, by year. */
    private List<String> cards() throws Exception {
        TimeSpacePillarActivity column = open("marble:///timeColumn");
        TimeSpacePillarView pillar = column.findViewById(R.id.timeSpacePillarView);
        idleUntil(() -> !pillar.getCardManager().getCards().isEmpty());
        ViewGroup statistics = column.findViewById(R.id.statistics_view);
        assertTrue(statistics.getChildCount() > 0); // the second floor's centuries, built from the same nodes without a crash
        List<String> names = new ArrayList<>();
        for (CardLayout card : pillar.getCardManager().getCards().values()) {
            names.add(((TextView) card.findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answers and the download come on other threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
