package com.brimemex.dls.marble.moudle.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import app.util.PrefsUtils;
import com.brimemex.dls.marble.R;

import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import standin.server.StandInServer;
import start.StartCommand;

/** The today-in-history widget, placed as the start command places it, shows the served card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartCommand.WidgetHost.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs; its own sandbox, so WorkManager starts anew
public class HistoryTodayWidgetTest {

    @Rule
    public TemporaryFolder out = new TemporaryFolder();

    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void placedWidgetShowsTheServedCard() throws Exception {
        server = StandInServer.start(new File("src/test/resources/standin/HistoryTodayWidgetTest"), out.getRoot());
        Application app = ApplicationProvider.getApplicationContext();
        app.getApplicationInfo().processName = app.getPackageName();
        PrefsUtils.putString("sp_protocol", "key_status", "AGREE");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        int id = widgets.createWidget(HistoryTodayAppWidget.class, R.layout.history_today_app_widget);
        for (int i = 0; i < 200 && !"Served history title".contentEquals(title(widgets.getViewFor(id))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Served history title", title(widgets.getViewFor(id)).toString());
    }

    private static CharSequence title(View widget) {
        return ((TextView) widget.findViewById(R.id.tv_history_title)).getText();
    }
}
