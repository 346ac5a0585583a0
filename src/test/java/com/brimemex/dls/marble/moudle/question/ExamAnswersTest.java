package com.brimemex.dls.marble.moudle.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.deeplink.DeepLinkRouter2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.IntentCatcher;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** In a served exam, picking an answer moves on to the next question; an updated question shows its mark and is marked read. */
@RunWith(RobolectricTestRunner.class)
public class ExamAnswersTest {

    @Test
    public void pickingAnAnswerMovesToTheNextQuestion() throws Exception {
        File out = new File("target/standin/ExamAnswersTest");
        new File(out, "requests.log").delete();
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/ExamAnswersTest"), out);
        try {
            IntentCatcher link = new IntentCatcher(ApplicationProvider.getApplicationContext());
            DeepLinkRouter2.resolveString("marble:///exam?moduleType=3&pickType=1&pickIds=5001,5002").start(link);
            QuestionActivity exam = Robolectric.buildActivity(QuestionActivity.class, link.getIntent()).setup().get();
            ViewPager2 questions = exam.findViewById(R.id.vp_question);
            idleUntil(() -> exam.findViewById(R.id.item_question) != null);

            assertTrue(exam.findViewById(R.id.tv_question_updated).isShown()); // question 71 is updated
            exam.findViewById(R.id.item_question).performClick();
            idleUntil(() -> questions.getCurrentItem() == 1);

            assertEquals(1, questions.getCurrentItem());
            View second = ((RecyclerView) questions.getChildAt(0)).findViewHolderForAdapterPosition(1).itemView;
            assertEquals(View.GONE, second.findViewById(R.id.tv_question_updated).getVisibility()); // 72 is not
            File log = new File(out, "requests.log");
            idleUntil(() -> read(log).contains("exam/y/question/read"));
            assertTrue(read(log), read(log).contains("exam/y/question/read"));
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

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
