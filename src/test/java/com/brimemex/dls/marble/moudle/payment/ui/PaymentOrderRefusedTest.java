package com.brimemex.dls.marble.moudle.payment.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import app.core2.AppHolder;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.payment.vm.PaymentViewModel;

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
 * An order the server refuses (500): the view model posts null as the failed order, which the buy page's observer
 * was typed to refuse, so the app crashed instead of showing the payment's failure.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOrderRefusedTest {

    private static final File OUT = new File("target/standin/PaymentOrderRefusedTest");
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        new File(OUT, "requests.log").delete();
        server = StandInServer.start(new File("src/test/resources/standin/PaymentOrderRefusedTest"), OUT);
        AppHolder.setContext(ApplicationProvider.getApplicationContext());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aRefusedOrderShowsPaymentFailed() throws Exception {
        PaymentActivity page = Robolectric.buildActivity(PaymentActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), PaymentActivity.class)
                        .putExtra("productId", "3301")).setup().get();
        new ViewModelProvider(page).get(PaymentViewModel.class).submitPayment("3301", "", "ALI_PAY", 1, null, null);
        awaitRequest("order/place/v3");
        assertEquals(page.getString(R.string.payment_failed),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString());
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
