package com.brimemex.dls.marble.moudle.timeSpacePillar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import app.deeplink.DeepLinkRouter2;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.IntentCatcher;
import com.brimemex.dls.marble.moudle.dataPack.DataPackManager;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.TimeSpacePillarActivity;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.CardLayout;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.pillarview.TimeSpacePillarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import standin.server.StandInServer;

/** After a pull of the period page's refresh header the indicator stays under the chosen tab (each move of the header reloads the nodes, and TimeSpacePillarView reported the unchanged state on every reload: the page rebuilt its tabs with the first one chosen while the chosen period's cards stayed). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "timecolumn.pull") // no such package: a sandbox of its own, where WorkManager starts anew
public class TimeColumnPullTabTest {

    @Test
    public void theChosenTabKeepsItsIndicatorAfterAPull() throws Exception {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/TimeColumnPeriodTabsTest"),
                new File("target/standin/TimeColumnPullTabTest"));
        try {
            Application app = ApplicationProvider.getApplicationContext();
            app.getApplicationInfo().processName = app.getPackageName(); // WorkManager runs work only there
            ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
            shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), validated);
            DataPackManager.INSTANCE.checkPillarData(); // as the splash asks
            idleUntil(() -> DataPackManager.INSTANCE.isDataPackPresent("pillar1.zip"));

            IntentCatcher link = new IntentCatcher(app);
            DeepLinkRouter2.resolveString("marble:///timeColumn").start(link);
            TimeSpacePillarActivity column = Robolectric.buildActivity(TimeSpacePillarActivity.class, link.getIntent()).setup().get();
            TimeSpacePillarView pillar = column.findViewById(R.id.timeSpacePillarView);
            idleUntil(() -> pillar.getCardManager().getCards().size() == 2);
            pillar.getCardManager().getCards().get(102).performClick(); // Dir Spring and Autumn: period Zhou
            Intent started = shadowOf(column).getNextStartedActivity();
            TimeSpacePillarActivity period = Robolectric.buildActivity(TimeSpacePillarActivity.class, started).setup().get();
            TimeSpacePillarView periodPillar = period.findViewById(R.id.timeSpacePillarView);
            idleUntil(() -> !periodPillar.getCardManager().getCards().isEmpty());
            assertEquals(List.of("Node Confucius Born"), names(periodPillar));

            ViewGroup tabs = period.findViewById(R.id.rv_top_tab);
            idleUntil(() -> tab(tabs, "Period Han") != null);
            tab(tabs, "Period Han").performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            SmartRefreshLayout refresher = period.findViewById(R.id.refresher);
            refresher.autoRefresh(); // the header moves as on a pull
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertEquals(List.of("Node Han Founded"), names(periodPillar));
            assertEquals("the indicator under Han", View.VISIBLE, tab(tabs, "Period Han").findViewById(R.id.indicator).getVisibility());
        } finally {
            server.stop();
        }
    }

    private static View tab(ViewGroup tabs, String name) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView text = tabs.getChildAt(i).findViewById(R.id.name);
            if (text != null && name.contentEquals(text.getText())) return tabs.getChildAt(i);
        }
        return null;
    }

    private static List<String> names(TimeSpacePillarView pillar) {
        List<String> names = new ArrayList<>();
        for (CardLayout card : pillar.getCardManager().getCards().values()) {
            names.add(((TextView) card.findViewById(R.id.item_name)).getText().toString());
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
