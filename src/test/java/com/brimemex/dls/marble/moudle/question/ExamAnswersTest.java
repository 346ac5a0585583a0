package com.brimemex.dls.marble.moudle.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.question.entity.request.HeavenLadderQuestionType;
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionRequestFactory;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** In a served exam, picking an answer moves on to the next question. */
@RunWith(RobolectricTestRunner.class)
public class ExamAnswersTest {

    @Test
    public void pickingAnAnswerMovesToTheNextQuestion() throws InterruptedException {
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/ExamAnswersTest"),
                new File("target/standin/ExamAnswersTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuestionActivity.class)
                    .putExtra("KEY_QUESTION_REQUEST", QuestionRequestFactory.create(HeavenLadderQuestionType.DOT_EXAM));
            QuestionActivity exam = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
            ViewPager2 questions = exam.findViewById(R.id.vp_question);
            idleUntil(() -> exam.findViewById(R.id.item_question) != null);

            exam.findViewById(R.id.item_question).performClick();
            idleUntil(() -> questions.getCurrentItem() == 1);

            assertEquals(1, questions.getCurrentItem());
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50); // the served answer comes on the network's threads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
