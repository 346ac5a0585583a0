package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The first page of a video's and an article's comments asks page 1 with the page's size (they asked size=1&page=20, and page=6). */
@RunWith(RobolectricTestRunner.class)
public class CommentFirstPageTest {

    @Test
    public void firstPageAsksPageOneWithThePagesSize() throws Exception {
        File out = new File("target/standin/CommentFirstPageTest");
        File log = new File(out, "requests.log");
        log.delete();
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/CommentFirstPageTest"), out);
        try {
            new CommentListSecondViewModel().loadComments("v1", "video");
            CommentListSecondViewModel article = new CommentListSecondViewModel();
            article.setPageSize(6);
            article.loadComments("a1", "article");
            for (int i = 0; i < 200 && !(read(log).contains("all/desc/list") && read(log).contains("comment/list")); i++) {
                Thread.sleep(50); // the requests go out on the network's threads
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(read(log), read(log).contains("comment/all/desc/list?language=cn&socialId=v1&type=video&page=1&size=20 "));
            assertTrue(read(log), read(log).contains("comment/list?language=cn&socialId=a1&type=article&size=6 "));
        } finally {
            server.stop();
        }
    }

    private static String read(File log) {
        try {
            return new String(Files.readAllBytes(log.toPath()));
        } catch (java.io.IOException e) {
            return "";
        }
    }
}
