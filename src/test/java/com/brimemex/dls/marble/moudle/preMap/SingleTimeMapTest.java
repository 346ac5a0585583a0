package com.brimemex.dls.marble.moudle.preMap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.moudle.preMap.single.ui.main.SingleTimeMapActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** A single time map from served data whose nodes have no image: its markers are drawn from the placeholder. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SingleTimeMapTest {

    private StandInServer server;
    private final List<Throwable> errors = new CopyOnWriteArrayList<>();

    @After
    public void stop() {
        RxJavaPlugins.setErrorHandler(null);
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

    @Test
    public void opensWithNodesWithoutImages() throws InterruptedException {
        RxJavaPlugins.setErrorHandler(errors::add); // the markers are drawn on the io threads
        server = StandInServer.start(new File("src/test/resources/standin/SingleTimeMapTest"),
                new File("target/standin/SingleTimeMapTest"));
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SingleTimeMapActivity.class)
                .putExtra("itemId", "e1");
        SingleTimeMapActivity screen = Robolectric.buildActivity(SingleTimeMapActivity.class, intent).setup().get();
        View window = screen.getWindow().getDecorView();
        for (int i = 0; i < 60; i++) { // until the markers' pictures have failed to load and been drawn
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // threw IllegalArgumentException
        }

        assertTrue(shows(window, "Augustus becomes emperor"));
        assertTrue(errors.toString(), errors.isEmpty());
    }
}
