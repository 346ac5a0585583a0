package com.brimemex.dls.marble.moudle.auth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.core2.AppHolder;
import app.loading.LoadingDialogManager;

import com.brimemex.dls.marble.R;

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
 * Change phone's code page with the code refused (617): the refusal was dropped on its way to the page's observer, so
 * no message showed and the loading window stayed over the page.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeRefusedTest {

    private static final File OUT = new File("target/standin/VerifyCodeRefusedTest");
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        new File(OUT, "requests.log").delete();
        server = StandInServer.start(new File("src/test/resources/standin/VerifyCodeRefusedTest"), OUT);
        AppHolder.setContext(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRefusedCodeShowsTheServersMessageAndClosesTheLoading() throws Exception {
        VerifyActivity page = Robolectric.buildActivity(VerifyActivity.class,
                new android.content.Intent(ApplicationProvider.getApplicationContext(), VerifyActivity.class)
                        .putExtra("nationCode", "86").putExtra("phoneNum", "13800138000")
                        .putExtra("workMode", VerifyActivity.MODE_VERIFY_PHONE)).setup().get();
        ((VerificationCodeView) page.findViewById(R.id.vc_verification)).setVerificationCode("123456");
        awaitRequest("sms/check");
        assertEquals("The verification code is wrong",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
        assertNull("the loading window is closed", LoadingDialogManager.getDialog());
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
