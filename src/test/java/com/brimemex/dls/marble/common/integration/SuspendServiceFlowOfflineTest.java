package com.brimemex.dls.marble.common.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.test.core.app.ApplicationProvider;
import app.core.UserSession;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.status_handler.ErrorView;
import com.brimemex.dls.marble.moudle.payment.ui.RedemptionCenterActivity;
import com.brimemex.dls.marble.moudle.question.result.ladder.HeavenLadderDotLevelExamResultActivity;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import standin.server.StandInServer;

/**
 * A suspend request that cannot reach the server ends in the screen's error view, not in an endless load; one that
 * the server answers with an error code reaches the screen's error handling with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class SuspendServiceFlowOfflineTest {

    @Test
    public void examResultShowsItsErrorViewOffline() throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), HeavenLadderDotLevelExamResultActivity.class)
                .putExtra("KEY_QUESTION_RESULT_LADDER_DOT_LEVEL", 12L)
                .putExtra("ladderId", 3L);
        Activity result = Robolectric.buildActivity(HeavenLadderDotLevelExamResultActivity.class, intent).setup().get();
        View error = null;
        for (int i = 0; i < 50 && (error == null || !error.isShown()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            error = find(result.getWindow().getDecorView(), ErrorView.class);
        }
        assertTrue(error != null && error.isShown());
    }

    @Test
    public void wrongRedeemCodeShowsTheServersMessage() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/SuspendServiceFlowOfflineTest"),
                new File("target/standin/SuspendServiceFlowOfflineTest"));
        try {
            UserInfo user = new UserInfo();
            user.setUserId("42");
            UserSession.getInstance().login(user);
            Activity centre = Robolectric.buildActivity(RedemptionCenterActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            EditText editor = centre.findViewById(R.id.editor);
            editor.setText("ABCDEFGHIJKLMNOP");
            centre.findViewById(R.id.txt_redeem_now).performClick();
            String shown = null;
            for (int i = 0; i < 100 && shown == null; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Toast toast = ShadowToast.getLatestToast();
                shown = toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
            }
            assertEquals("This redeem code does not exist", shown);
        } finally {
            server.stop();
            UserSession.getInstance().clearSession();
        }
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
