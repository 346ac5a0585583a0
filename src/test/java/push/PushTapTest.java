package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.util.PrefsUtils;

import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;
import com.brimemex.dls.marble.other.activity.SplashActivity;
import com.wellevia.push.activities.WPNotifyClickActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The app's push start (SplashActivity -> PushManager.initPush -> startPushUpdate) against the stand-in, on a device
 * with Xiaomi's push service, registers the message listener; a tapped notification then opens its linked screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTapTest {

    @Rule
    public TemporaryFolder out = new TemporaryFolder();

    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void tappedNotificationOpensItsLinkedScreen() throws Exception {
        server = StandInServer.start(new File("src/test/resources/standin/PushTapTest"), out.getRoot());
        Application app = ApplicationProvider.getApplicationContext();
        PrefsUtils.putString("sp_protocol", "key_status", "AGREE");
        Robolectric.buildActivity(SplashActivity.class).setup();
        File log = new File(out.getRoot(), "requests.log");
        for (int i = 0; i < 200 && !read(log).contains("POST https://api.app.example/api/m/push/v1/n/register"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Thread.sleep(200);
        assertTrue(read(log), read(log).matches("(?s).*POST https://push.example/push/device/save -> 200\n[^\n]*deviceToken=[0-9a-f-]{36}.*"));
        while (shadowOf(app).getNextStartedActivity() != null) { }

        Intent tap = new Intent(app, WPNotifyClickActivity.class).putExtra("msgId", "m1").putExtra("appid", "wp20481")
                .putExtra("ext", "{\"url\":\"marble:///book/detail?id=101\",\"backPath\":[]}");
        Robolectric.buildActivity(WPNotifyClickActivity.class, tap).setup();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals(Uri.parse("marble:///book/detail?id=101"), splash.getData());

        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("bookId"));
    }

    /** A tapped notification whose extras carry no back path opens the splash with its link (copying the missing list threw). */
    @Test
    public void tapWithoutBackPathOpensTheSplashWithItsLink() {
        Application app = ApplicationProvider.getApplicationContext();
        PushManager.INSTANCE.registerMessageListener();
        Intent tap = new Intent(app, WPNotifyClickActivity.class).putExtra("msgId", "m2").putExtra("appid", "wp20481")
                .putExtra("ext", "{\"url\":\"marble:///book/detail?id=102\"}");
        Robolectric.buildActivity(WPNotifyClickActivity.class, tap).setup();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("marble:///book/detail?id=102"), splash.getData());
    }

    private static String read(File file) throws Exception {
        return file.exists() ? new String(Files.readAllBytes(file.toPath())) : "";
    }
}
