package com.brimemex.dls.marble.moudle.user.medal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.core.UserSession;
import app.core2.AppHolder;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.user.person.bean.UserInfo;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The own medal wall's channel tabs take the colours that activity_medal gives its XTabLayout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MedalTabColoursTest {

    @After
    public void signOut() {
        UserSession.getInstance().clearSession();
    }

    @Test
    public void channelTabsUseTheLayoutsTextColours() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/MedalTabColoursTest"),
                new File("target/standin/MedalTabColoursTest"));
        try {
            AppHolder.setContext(ApplicationProvider.getApplicationContext());
            UserInfo user = new UserInfo();
            user.setUserId("777001");
            UserSession.getInstance().login(user);
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MedalActivity.class)
                    .putExtra("userId", "777001").putExtra("isOwn", true);
            MedalActivity activity = Robolectric.buildActivity(MedalActivity.class, intent).setup().get();
            XTabLayout tabs = activity.findViewById(R.id.x_tab_layout);
            for (int i = 0; i < 200 && tabs.getTabCount() < 2; i++) {
                Thread.sleep(50); // the served wall comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            TextView selected = tabs.getTabAt(0).getTextView();
            TextView other = tabs.getTabAt(1).getTextView();
            assertNotNull(other);
            assertEquals("MedalChan War", selected.getText().toString());
            assertEquals(Color.WHITE, selected.getCurrentTextColor());
            assertEquals(0xB3FFFFFF, other.getCurrentTextColor());
        } finally {
            server.stop();
        }
    }
}
