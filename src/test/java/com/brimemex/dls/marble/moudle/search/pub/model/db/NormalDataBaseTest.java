package com.brimemex.dls.marble.moudle.search.pub.model.db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core2.AppHolder;

@RunWith(RobolectricTestRunner.class)
public class NormalDataBaseTest {

    private static SearchRelatedInfo history(String name, int type, long time) {
        SearchRelatedInfo info = new SearchRelatedInfo();
        info.setName(name);
        info.setEntryId(name);
        info.setSearchType(type);
        info.setSearchTime(time);
        return info;
    }

    @Test
    public void aVersion10FileIsMigratedAndKeepsSearchHistoryNewestFirst() {
        Context context = ApplicationProvider.getApplicationContext();
        AppHolder.setContext(context);
        // A version-10 file whose history table has an older shape: the table migrations replace it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("marble-db"), null);
        old.execSQL("CREATE TABLE SEARCH_RELATED_INFO (id INTEGER PRIMARY KEY, NAME TEXT)");
        old.execSQL("INSERT INTO SEARCH_RELATED_INFO (NAME) VALUES ('old')");
        old.setVersion(10);
        old.close();

        SearchHistoryDao dao = NormalDataBase.getInstance().searchDao();
        assertEquals(0, dao.getAllSearchHistoryOrderByTime(1).size());

        dao.addSearchHistory(history("Tang", 1, 100));
        dao.addSearchHistory(history("Song", 1, 200));
        dao.addSearchHistory(history("Ming", 2, 300));
        assertEquals("Song", dao.getAllSearchHistoryOrderByTime(1).get(0).getName());
        dao.deleteAllSearchHistory(1);
        assertEquals(0, dao.getAllSearchHistoryOrderByTime(1).size());
        assertEquals(1, dao.getAllSearchHistoryOrderByTime(2).size());
    }
}
