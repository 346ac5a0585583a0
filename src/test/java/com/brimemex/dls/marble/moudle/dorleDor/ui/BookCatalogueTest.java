package com.brimemex.dls.marble.moudle.dorleDor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.book.ui.BookReadPrintCopyActivity;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** On a served book's page and in its reader, tapping "catalogue" opens the catalogue drawer. */
@RunWith(RobolectricTestRunner.class)
public class BookCatalogueTest {

    @Test
    public void catalogueTapOpensTheDrawer() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/BookCatalogueTest"),
                new File("target/standin/BookCatalogueTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BookDetailActivity.class)
                    .putExtra("bookId", "b1");
            BookDetailActivity page = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
            RecyclerView chapters = page.findViewById(R.id.rv_catalogue);
            for (int i = 0; i < 200 && (page.findViewById(R.id.tv_catalogue) == null || chapters.getChildCount() == 0); i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View catalogue = page.findViewById(R.id.tv_catalogue);
            catalogue.performClick();
            Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 20; i++) { // the drawer slides in as frames are drawn
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                page.getWindow().getDecorView().draw(frame);
            }

            assertTrue(((DrawerLayout) chapters.getParent()).isDrawerOpen(Gravity.START));
        } finally {
            server.stop();
        }
    }

    /** The book's page stays open, with nothing left uncaught (a device would end the app), when its favour state and its catalogue are not served. */
    @Test
    public void bookPageStaysWhenItsFavourAndCatalogueFail() throws Exception {
        Path log = Paths.get("target/standin/BookFavorFailTest/requests.log");
        Files.deleteIfExists(log);
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/BookFavorFailTest"),
                new File("target/standin/BookFavorFailTest"));
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        List<Throwable> uncaught = new ArrayList<>();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BookDetailActivity.class)
                    .putExtra("bookId", "b1");
            BookDetailActivity page = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
            for (int i = 0; i < 200 && !(read(log).contains("social/v3/n/check") && read(log).contains("catalogue/cn/b1")); i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(read(log).contains("catalogue/cn/b1"));
            assertEquals(List.of(), uncaught);
            assertFalse(page.isFinishing());
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            server.stop();
        }
    }

    /** A book with only a scan copy opens its reader at the catalogue entry that was tapped. */
    @Test
    public void scanCopyCatalogueOpensTheTappedEntry() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/BookPrintCopyCatalogueTest"),
                new File("target/standin/BookPrintCopyCatalogueTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BookDetailActivity.class)
                    .putExtra("bookId", "b1");
            BookDetailActivity page = Robolectric.buildActivity(BookDetailActivity.class, intent).setup().get();
            RecyclerView chapters = page.findViewById(R.id.rv_catalogue);
            for (int i = 0; i < 200 && chapters.getChildCount() < 2; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            chapters.getChildAt(1).performClick();

            Intent reader = shadowOf(page).getNextStartedActivity();
            assertEquals(BookReadPrintCopyActivity.class.getName(), reader.getComponent().getClassName());
            assertEquals("scan2", ((BookIndex) reader.getSerializableExtra(BookReadPrintCopyActivity.EXTRA_READ_INDEX)).getVolumnId());
        } finally {
            server.stop();
        }
    }

    @Test
    public void readerCatalogueTapOpensItsDrawer() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/BookCatalogueTest"),
                new File("target/standin/BookCatalogueTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BookReadTextActivity.class)
                    .putExtra(BookReadTextActivity.EXTRA_BOOK_ID, "b1").putExtra(BookReadTextActivity.EXTRA_READ_INDEX, "vol1");
            BookReadTextActivity reader = Robolectric.buildActivity(BookReadTextActivity.class, intent).setup().get();
            RecyclerView chapters = reader.findViewById(R.id.recycler_view_menu);
            for (int i = 0; i < 200 && chapters.getChildCount() == 0; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            reader.findViewById(R.id.img_catalogue).performClick();
            Canvas frame = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 20; i++) { // the drawer slides in as frames are drawn
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                reader.getWindow().getDecorView().draw(frame);
            }

            DrawerLayout drawer = (DrawerLayout) ((View) chapters.getParent()).getParent();
            assertTrue(drawer.isDrawerOpen(Gravity.START));
            assertTrue(chapters.getChildCount() >= 2);
        } finally {
            server.stop();
        }
    }

    private static String read(Path log) throws java.io.IOException {
        return Files.exists(log) ? Files.readString(log) : "";
    }
}
