package com.brimemex.dls.marble.common.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;
import com.brimemex.dls.marble.moudle.epub.EpubDetailActivity;
import com.brimemex.dls.marble.moudle.homepage.HomePageActivity;
import com.brimemex.dls.marble.moudle.homepage.square.SquareActivity;
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.TimeSpacePillarActivity;
import com.brimemex.dls.marble.moudle.webview.ui.H5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Links handed to the app's scheme handler from the home page start their screens with the link's values. */
@RunWith(RobolectricTestRunner.class)
public class SchemeLinkTest {

    private static Intent dispatch(String link) {
        Robolectric.buildActivity(HomePageActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Application app = ApplicationProvider.getApplicationContext();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        assertTrue(SchemeHandler.getInstance().handleLink(link, true, SchemeHandler.FROM_HOMEPAGE));
        return shadowOf(app).getNextStartedActivity();
    }

    private static void starts(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bookLinkOpensTheBookWithItsId() {
        Intent intent = dispatch("marble:///book/detail?id=101");
        assertEquals("101", intent.getStringExtra("bookId"));
        starts(BookDetailActivity.class, intent);
    }

    @Test
    public void timeColumnLinkPassesItsYearAndStretch() {
        Intent intent = dispatch("marble:///timeColumn?type=3&time=1900&stretch=10&event=7");
        assertEquals(3, intent.getIntExtra(TimeSpacePillarActivity.EXTRA_PILLAR_STATE, 0));
        assertEquals(1900, intent.getIntExtra(TimeSpacePillarActivity.EXTRA_PERIOD_YEAR, 0));
        assertEquals(10, intent.getIntExtra(TimeSpacePillarActivity.EXTRA_PERIOD_YEAR_STEP, 0));
        assertEquals(7L, intent.getLongExtra(TimeSpacePillarActivity.EXTRA_EVENT_ID, 0L));
        starts(TimeSpacePillarActivity.class, intent);
    }

    @Test
    public void squareFollowLinkOpensTheSquareToReload() {
        Intent intent = dispatch("marble:///square/follow?isReload=true");
        assertTrue(intent.getBooleanExtra("reload", false));
        starts(SquareActivity.class, intent);
    }

    @Test
    public void eBookAndStudyLinksOpenTheirScreens() {
        Intent book = dispatch("marble:///eBookDetail?id=101");
        assertEquals("101", book.getStringExtra("id"));
        starts(EpubDetailActivity.class, book);
        Intent study = dispatch("marble:///study");
        assertEquals(HomePageActivity.TAG_STUDY, study.getStringExtra("tag"));
        starts(HomePageActivity.class, study);
    }

    @Test
    public void artHistoryWebLinkOpensItsArticle() {
        Intent intent = dispatch("https://gateway.example/ah/arthistory/230");
        assertEquals("230", intent.getStringExtra("id"));
        assertTrue(intent.getStringExtra("url").endsWith(".example/ah/arthistory/230"));
        starts(H5Activity.class, intent);
    }
}
