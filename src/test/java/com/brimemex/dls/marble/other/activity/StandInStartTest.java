package com.brimemex.dls.marble.other.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.PrefsUtils;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/** The start with the server stand-in: the launcher goes on to the home page, whose home tab shows served items. */
@RunWith(RobolectricTestRunner.class)
public class StandInStartTest {

    @Rule
    public TemporaryFolder out = new TemporaryFolder();

    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void launcherReachesHomeWhoseTabShowsTheServedIcons() throws Exception {
        server = StandInServer.start(new File("src/test/resources/standin/StandInStartTest"), out.getRoot());
        PrefsUtils.putString("sp_protocol", "key_status", "AGREE");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());

        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, next).setup().get();
        View decor = home.getWindow().getDecorView();
        for (int i = 0; i < 200 && findText(decor, "Served Books") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertTrue(findText(decor, "Served Books").isShown());
        assertTrue(new String(java.nio.file.Files.readAllBytes(new File(out.getRoot(), "requests.log").toPath()))
                .contains("GET https://api.app.example/api/m/homeservice/v10/ladderProduct -> 200"));
    }

    @Test
    public void launcherReachesHomeWhenTheConfigReplyHasNoData() throws Exception {
        server = StandInServer.start(new File("src/test/resources/standin/ConfigNoDataTest"), out.getRoot());
        PrefsUtils.putString("sp_protocol", "key_status", "AGREE");
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        List<Throwable> uncaught = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            File log = new File(out.getRoot(), "requests.log");
            for (int i = 0; i < 100 && !(log.exists() && new String(java.nio.file.Files.readAllBytes(log.toPath()))
                    .contains("homeservice/initInfo -> 200")); i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(List.of(), uncaught);
            assertEquals(HomePageActivity.class.getName(),
                    shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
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
