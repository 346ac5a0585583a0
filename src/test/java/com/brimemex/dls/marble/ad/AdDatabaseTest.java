package com.brimemex.dls.marble.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import ads.data.AdBanner;
import ads.data.AdBannerDao;
import androidx.test.core.app.ApplicationProvider;
import app.core2.AppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdDatabaseTest {

    private static AdBanner banner(String remoteId, long start, long end, String filePath) {
        AdBanner banner = new AdBanner();
        banner.setRemoteId(remoteId);
        banner.setStart(start);
        banner.setEnd(end);
        banner.setFilePath(filePath);
        banner.setButtonText("Open");
        return banner;
    }

    @Test
    public void storesBannersAndFindsTheOneActiveStrictlyInsideItsWindow() {
        AppHolder.setContext(ApplicationProvider.getApplicationContext());
        AdBannerDao dao = AdDatabase.Companion.getInstance().getAdBannerDao();

        long id = dao.insert(banner("a", 100, 200, null));
        assertNotEquals(0, id);
        dao.insert(banner("b", 300, 400, "/data/ad/b.jpg"));

        assertEquals("a", dao.getActiveAt(150).getRemoteId());
        assertEquals("Open", dao.getById(id).getButtonText());
        assertNull(dao.getActiveAt(100));
        assertNull(dao.getActiveAt(200));
        assertNull(dao.getActiveWithFile(150));
        assertEquals("b", dao.getActiveWithFile(350).getRemoteId());
        assertEquals(1, dao.getUnfiled().length);
        assertEquals(2, dao.getAll().length);
    }
}
