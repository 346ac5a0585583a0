package com.brimemex.dls.marble.moudle.user.setting;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import androidx.test.core.app.ApplicationProvider;

import app.core.UserSession;
import app.core2.AppHolder;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.im.IM;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;
import com.brimemex.dls.marble.moudle.user.setting.setting_switch.SettingsSwitchActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/**
 * The server's switch list has the check-in and ladder-progress reminders off: the page was made with no store of the
 * reminders, so both read on, also when the page was opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingSwitchListTest {

    private static final File OUT = new File("target/standin/SettingSwitchListTest");
    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        new File(OUT, "requests.log").delete();
        server = StandInServer.start(new File("src/test/resources/standin/SettingSwitchListTest"), OUT);
        AppHolder.setContext(ApplicationProvider.getApplicationContext());
        UserInfo user = new UserInfo();
        user.setUserId("777001");
        UserSession.getInstance().login(user);
        IM.INSTANCE.getImSp().setCheckInOpen(true); // both reminders start on, whatever an earlier test left
        IM.INSTANCE.getImSp().setHeavenLadderProgressOpen(true);
    }

    @After
    public void signOut() {
        // The app's store of the reminders (IM's) outlives this test's application: it is left as it started.
        IM.INSTANCE.getImSp().setCheckInOpen(true);
        IM.INSTANCE.getImSp().setHeavenLadderProgressOpen(true);
        UserSession.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void remindersOffOnTheServerReadOffAlsoWhenOpenedAgain() throws Exception {
        SettingsSwitchActivity page = Robolectric.buildActivity(SettingsSwitchActivity.class).setup().get();
        awaitList(1);
        assertFalse("check-in reminder", ((CompoundButton) page.findViewById(R.id.switch_check_in_alert)).isChecked());
        assertFalse("ladder reminder", ((CompoundButton) page.findViewById(R.id.switch_heaven_ladder_alert)).isChecked());

        SettingsSwitchActivity again = Robolectric.buildActivity(SettingsSwitchActivity.class).setup().get();
        awaitList(2); // its own list answer lands here, not in a later test's page (it writes IM's store)
        assertFalse("check-in reminder on opening again",
                ((CompoundButton) again.findViewById(R.id.switch_check_in_alert)).isChecked());
        assertFalse("ladder reminder on opening again",
                ((CompoundButton) again.findViewById(R.id.switch_heaven_ladder_alert)).isChecked());
    }

    /** Waits until the stand-in has answered the switch list this many times, then lets its answer come through. */
    private static void awaitList(int times) throws Exception {
        File log = new File(OUT, "requests.log");
        for (int i = 0; i < 200 && !(log.isFile() && new String(Files.readAllBytes(log.toPath())).split("switch/v1/n/list", -1).length > times); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
