package com.brimemex.dls.marble.moudle.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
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

/** The app's widgets, placed as the start command places them, show the served data: the history card, the hot list's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartCommand.WidgetHost.class, instrumentedPackages = "appwidgets.placed") // no such package: a sandbox of its own, so WorkManager starts anew (once: one test)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start command runs
public class AppWidgetsTest {

    @Rule
    public TemporaryFolder out = new TemporaryFolder();

    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void placedWidgetsShowTheServedCardAndHotItem() throws Exception {
        server = StandInServer.start(new File("src/test/resources/standin/AppWidgetsTest"), out.getRoot());
        Application app = ApplicationProvider.getApplicationContext();
        app.getApplicationInfo().processName = app.getPackageName();
        PrefsUtils.putString("sp_protocol", "key_status", "AGREE");
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

        int id = widgets.createWidget(HistoryTodayAppWidget.class, R.layout.history_today_app_widget);
        ListView hotList = widgets.getViewFor(widgets.createWidget(HotListAppWidget.class, R.layout.hot_list_app_widget))
                .findViewById(R.id.list_view);
        for (int i = 0; i < 200 && (hotList.getAdapter() == null
                || !"Served history title".contentEquals(title(widgets.getViewFor(id)))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Served history title", title(widgets.getViewFor(id)).toString());
        View row = hotList.getAdapter().getView(0, null, hotList); // the first row, as the host's list shows it
        assertEquals("Served hot title", ((TextView) row.findViewById(R.id.tv_hot_title)).getText().toString());
    }

    private static CharSequence title(View widget) {
        return ((TextView) widget.findViewById(R.id.tv_history_title)).getText();
    }
}
