package com.brimemex.dls.marble.moudle.chronology;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import com.brimemex.dls.marble.common.router.SchemeHandler;
import com.brimemex.dls.marble.moudle.chronology.ui.ChronologyActivity;
import com.brimemex.dls.marble.moudle.dataPack.DataPackManager;

import java.io.File;
import java.time.Duration;
import java.util.function.Supplier;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import standin.server.StandInServer;

/** The start asks for the chronology's pack offer; with a network, the served pack downloads and the chronology lists its rows. */
@RunWith(RobolectricTestRunner.class)
// no such package: only a sandbox of its own, where WorkManager starts anew (its instance, like DataPackManager's,
// outlives a test within its sandbox and keeps that test's application, whose process has no name, so it runs no work)
@Config(instrumentedPackages = "chronology.pack")
public class ChronologyPackTest {

    @Rule
    public TemporaryFolder out = new TemporaryFolder();

    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void servedPackDownloadsAndItsRowsShow() throws Exception {
        server = StandInServer.start(new File("src/test/resources/standin/ChronologyPackTest"), out.getRoot());
        Application app = ApplicationProvider.getApplicationContext();
        app.getApplicationInfo().processName = app.getPackageName();
        // a device's default network is connected and validated, as the start command signals it
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        shadowOf(connectivity).setNetworkCapabilities(network, new NetworkCapabilities.Builder(connectivity.getNetworkCapabilities(network))
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED).build());
        DataPackManager.INSTANCE.checkChronologyData(); // as the splash asks
        WorkQuery done = WorkQuery.fromStates(WorkInfo.State.SUCCEEDED);
        waitFor(() -> !getQuietly(() -> WorkManager.getInstance(app).getWorkInfos(done).get().isEmpty()));

        shadowOf(app).clearNextStartedActivities();
        SchemeHandler.getInstance().handleUrl("marble://app/historyList");
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<ChronologyActivity> chronology = Robolectric.buildActivity(ChronologyActivity.class, started).setup();
        View decor = chronology.get().getWindow().getDecorView();
        waitFor(() -> findText(decor, "Han") != null);
        assertNotNull(findText(decor, "Rome"));
        assertNotNull(findText(decor, "Han"));
        chronology.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static <T> T getQuietly(java.util.concurrent.Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static void waitFor(Supplier<Boolean> shown) throws InterruptedException {
        for (int i = 0; i < 200 && !shown.get(); i++) {
            Thread.sleep(50); // the offer, the work and the pack come on other threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
