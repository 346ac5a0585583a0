package com.brimemex.dls.marble.moudle.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import app.core.UserSession;
import com.brimemex.dls.marble.MyApplication;
import com.wellevia.accountsdk.R;
import com.wellevia.accountsdk.ui.ASLoginActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.server.StandInServer;

/** Signing in by phone and password from the app's sign-in page, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordSignInTest {

    @Rule
    public TemporaryFolder out = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(new File("src/test/resources/standin/PasswordSignInTest"), out.getRoot());
        ((MyApplication) RuntimeEnvironment.getApplication()).initSdks();
    }

    @After
    public void stopServerAndSignOut() {
        if (server != null) server.stop();
        UserSession.getInstance().clearSession();
    }

    @Test
    public void phoneAndPasswordSignInPutsTheUserInTheSession() throws Exception {
        ASLoginActivity page = passwordPage("13800138000", "secret-1");
        tap(page, R.id.btn_login_pwd);

        for (int i = 0; i < 200 && !UserSession.getInstance().hasUserInfo(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals("Lina Reader", UserSession.getInstance().getUserInfo().getName());
        String log = new String(Files.readAllBytes(new File(out.getRoot(), "requests.log").toPath()));
        assertTrue(log.contains("POST https://auth.example/api/sdk/pass/ticket -> 200")); // a form, as the SDK posts it
    }

    @Test
    public void anEmptyPasswordIsRefusedOnThePage() throws Exception {
        ASLoginActivity page = passwordPage("13800138000", "");
        assertFalse(page.findViewById(R.id.btn_login_pwd).isEnabled());
    }

    /** Opens sign-in as the app does (AuthActivity), then the SDK page's password form, filled in. */
    private static ASLoginActivity passwordPage(String phone, String password) throws InterruptedException {
        Thread.sleep(600); // the SDK ignores a sign-in within half a second of its last tap
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        Intent next = shadowOf(auth).getNextStartedActivity();
        ASLoginActivity page = Robolectric.buildActivity(ASLoginActivity.class, next).setup().get();
        tap(page, R.id.btn_show_password_page);
        ((EditText) page.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) page.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) page.findViewById(R.id.is_agree)).setChecked(true);
        return page;
    }

    /** A tap some time after the last one, as a user's (the SDK ignores taps within half a second of the last). */
    private static void tap(ASLoginActivity page, int id) throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(id).performClick();
    }
}
