package com.brimemex.dls.marble.moudle.book.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorleDor.bean.BookIndex;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/** The print-copy reader shows its served page when the page comes before the stored bookmarks (it threw UninitializedPropertyAccessException: bookMarkersData). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PrintCopyReaderTest {

    @Test
    public void servedPageShowsBeforeTheBookmarks() throws InterruptedException {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/PrintCopyReaderTest"),
                new File("target/standin/PrintCopyReaderTest"));
        try {
            BookIndex volume = new BookIndex();
            volume.setName("Print Volume One");
            volume.setTotalPages(3);
            volume.setVolumnId("pv1");
            ArrayList<BookIndex> volumes = new ArrayList<>();
            volumes.add(volume);
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BookReadPrintCopyActivity.class)
                    .putExtra("bookId", "b1").putExtra("readName", "Shiji Test Book").putExtra("bookCover", "")
                    .putExtra("bookIndices", volumes).putExtra("readIndex", volume);
            BookReadPrintCopyActivity page = Robolectric.buildActivity(BookReadPrintCopyActivity.class, intent).setup().get();
            TextView pageNumber = page.findViewById(R.id.tv_guidePage);
            for (int i = 0; i < 200 && pageNumber.getText().length() == 0; i++) {
                Thread.sleep(50); // the served answer comes on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals("1/3", pageNumber.getText().toString());
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }

    /** Add marker keeps the mark, which the drawer's Book mark tab then lists (the print copy's marker has no text and no end volume: the DAO threw on binding them). */
    @Test
    public void addedMarkShowsInTheBookMarkTab() throws InterruptedException {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/PrintCopyReaderTest"),
                new File("target/standin/PrintCopyReaderTest"));
        try {
            RecyclerView marks = keepAMark(crash).findViewById(R.id.rv_book_indexs);
            assertNull(crash.get());
            assertEquals(1, marks.getAdapter().getItemCount());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
            server.stop();
        }
    }

    /** With a mark kept, the drawer's Catalog tab, where it opens, shows the catalogue alone (the mark list stood over it until its tab was chosen, and took the touches meant for the volumes). */
    @Test
    public void catalogTabShowsOnlyTheCatalogueWithAMarkKept() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/PrintCopyReaderTest"),
                new File("target/standin/PrintCopyReaderTest"));
        try {
            BookReadPrintCopyActivity page = keepAMark(new AtomicReference<>());
            assertEquals("catalogue", View.VISIBLE, page.findViewById(R.id.rv_book_catalog).getVisibility());
            assertEquals("marks", View.GONE, page.findViewById(R.id.rv_book_indexs).getVisibility());
        } finally {
            server.stop();
        }
    }

    /** Opens the served print copy's first volume and keeps a mark on its page, as Add marker does. */
    private static BookReadPrintCopyActivity keepAMark(AtomicReference<Throwable> crash) throws InterruptedException {
        BookIndex volume = new BookIndex();
        volume.setName("Print Volume One");
        volume.setTotalPages(3);
        volume.setVolumnId("pv1");
        ArrayList<BookIndex> volumes = new ArrayList<>();
        volumes.add(volume);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BookReadPrintCopyActivity.class)
                .putExtra("bookId", "b1").putExtra("readName", "Shiji Test Book").putExtra("bookCover", "")
                .putExtra("bookIndices", volumes).putExtra("readIndex", volume);
        BookReadPrintCopyActivity page = Robolectric.buildActivity(BookReadPrintCopyActivity.class, intent).setup().get();
        TextView pageNumber = page.findViewById(R.id.tv_guidePage);
        RecyclerView marks = page.findViewById(R.id.rv_book_indexs);
        for (int i = 0; i < 200 && pageNumber.getText().length() == 0; i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        page.findViewById(R.id.lin_add_mark).performClick();
        for (int i = 0; i < 100 && marks.getAdapter().getItemCount() == 0 && crash.get() == null; i++) {
            Thread.sleep(50); // the mark is written and read back on Rx's io threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return page;
    }
}
