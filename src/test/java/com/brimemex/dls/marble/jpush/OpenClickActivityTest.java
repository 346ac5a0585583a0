package com.brimemex.dls.marble.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tapped JPush notification whose message links to a screen opens that screen through the app's links. */
@RunWith(RobolectricTestRunner.class)
public class OpenClickActivityTest {

    @Test
    public void tappedNotificationOpensItsLinkedScreen() {
        Robolectric.buildActivity(HomePageActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        Intent tap = new Intent(app, OpenClickActivity.class).putExtra("JMessageExtra",
                "{\"msg_id\":\"7\",\"rom_type\":0,\"n_extras\":{\"ext\":{\"url\":\"marble:///book/detail?id=101\"}}}");
        Robolectric.buildActivity(OpenClickActivity.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("101", opened.getStringExtra("bookId"));
    }
}
