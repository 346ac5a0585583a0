package com.brimemex.dls.marble.moudle.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * A signed-in user's switch saves (the served save answers 200): the answer's Loading was handed on as a failed save,
 * so a switch turned back with 'Network error', and the likes row read the save's "went through" as the new value.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingSwitchSavesTest {

    private static final File OUT = new File("target/standin/SettingSwitchSavesTest");
    private StandInServer server;

    @Before
    public void signIn() throws Exception {
        new File(OUT, "requests.log").delete();
        server = StandInServer.start(new File("src/test/resources/standin/SettingSwitchSavesTest"), OUT);
        AppHolder.setContext(ApplicationProvider.getApplicationContext());
        UserInfo user = new UserInfo();
        user.setUserId("777001");
        user.setLikeOpen(true);
        UserSession.getInstance().login(user);
        IM.INSTANCE.getImSp().setCheckInOpen(true); // IM's store outlives each test's application: the reminder starts on
    }

    @After
    public void signOut() {
        UserSession.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void checkInSwitchTurnedOffStaysOffWithoutNetworkError() throws Exception {
        SettingsSwitchActivity page = Robolectric.buildActivity(SettingsSwitchActivity.class).setup().get();
        awaitRequest("switch/v1/n/list"); // the switch list (not served) settles before the touch
        CompoundButton checkIn = page.findViewById(R.id.switch_check_in_alert);
        assertTrue(checkIn.isChecked());
        checkIn.performClick();
        awaitRequest("switch/v1/y/save");
        assertFalse("the check-in switch stays off", checkIn.isChecked());
        Toast toast = ShadowToast.getLatestToast();
        assertTrue("no 'Network error' toast", toast == null || !"Network error".equals(
                ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString()));
        SettingsSwitchActivity again = Robolectric.buildActivity(SettingsSwitchActivity.class).setup().get();
        awaitRequest("switch/v1/n/list");
        assertFalse("the saved reminder reads off when the page opens again",
                ((CompoundButton) again.findViewById(R.id.switch_check_in_alert)).isChecked());
    }

    @Test
    public void likesChosenPrivateReadPrivate() throws Exception {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView status = page.findViewById(R.id.tv_status_like);
        assertEquals(page.getString(R.string.is_public1), status.getText().toString());
        page.findViewById(R.id.fl_my_liking).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment sheet = page.getSupportFragmentManager().getFragments().get(0);
        sheet.requireView().findViewById(R.id.op_private).performClick();
        awaitRequest("switch/v1/y/save");
        assertEquals("the likes row after saving Private", page.getString(R.string.is_private), status.getText().toString());
    }

    /** Waits until the stand-in has answered a request whose path holds this part, then lets its answer come through. */
    private static void awaitRequest(String part) throws Exception {
        File log = new File(OUT, "requests.log");
        for (int i = 0; i < 200 && !(log.isFile() && new String(Files.readAllBytes(log.toPath())).contains(part)); i++) {
            Thread.sleep(50); // the served answers come on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
