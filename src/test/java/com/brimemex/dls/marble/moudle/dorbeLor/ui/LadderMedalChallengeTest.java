package com.brimemex.dls.marble.moudle.dorbeLor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;

/** The young ladder's medal challenge: each question's picked option is sent with the answers. */
@RunWith(RobolectricTestRunner.class)
public class LadderMedalChallengeTest {

    @Test
    public void picksOfBothQuestionsAreSubmitted() throws Exception {
        // The main thread's animation clock is kept from the tests before; read outside a frame, it takes this test's time,
        // so the questions' scroll cannot start at an earlier test's later time and run backwards.
        AnimationUtils.currentAnimationTimeMillis();
        File log = new File("target/standin/LadderMedalChallengeTest/requests.log");
        log.delete();
        StandInServer server = StandInServer.start(new File("src/test/resources/standin/LadderMedalChallengeTest"),
                new File("target/standin/LadderMedalChallengeTest"));
        try {
            Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LadderMedalChallengeActivity.class)
                    .putExtra("pickIds", "1,2").putExtra("moduleType", 1).putExtra("pickType", 1);
            LadderMedalChallengeActivity page = Robolectric.buildActivity(LadderMedalChallengeActivity.class, intent).setup().get();
            RecyclerView questions = page.findViewById(R.id.questions);
            for (int i = 0; i < 200 && questions.findViewHolderForAdapterPosition(0) == null; i++) idle();
            option(questions, 0, 1).performClick(); // Tigris
            idle();
            page.findViewById(R.id.btn_next).performClick();
            for (int i = 0; i < 200 && questions.findViewHolderForAdapterPosition(1) == null; i++) idle();
            assertEquals("2/2", ((TextView) page.findViewById(R.id.progress)).getText().toString());
            option(questions, 1, 0).performClick(); // Mediterranean
            idle();
            page.findViewById(R.id.btn_submit).performClick();
            for (int i = 0; i < 200 && !(log.isFile() && new String(Files.readAllBytes(log.toPath())).contains("test/y/submit")); i++) idle();
            assertTrue(new String(Files.readAllBytes(log.toPath())).contains("\"qaList\":{\"81\":[812],\"82\":[821]}"));
        } finally {
            server.stop();
        }
    }

    private static View option(RecyclerView questions, int question, int option) throws InterruptedException {
        RecyclerView options = questions.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.item_recyclerview);
        for (int i = 0; i < 100 && options.getChildCount() <= option; i++) idle();
        return options.getChildAt(option);
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(50); // the served answer comes on the network's threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
