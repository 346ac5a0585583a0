package com.brimemex.dls.marble.moudle.literatureAndHistory.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.brimemex.dls.marble.common.base.PersistentLiveData;
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultInfo;
import com.brimemex.dls.marble.moudle.question.entity.request.QuestionModuleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionBookTestActivityTest {

    @Test
    public void wrongExamResultIsPostedWhereTheWrongBookListens() {
        int wrongExam = QuestionModuleType.MODULE_QUESTION_BOOK_WRONG_EXAM.getType();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), QuestionBookTestActivity.class)
                .putExtra("examType", wrongExam);
        QuestionBookTestActivity screen = Robolectric.buildActivity(QuestionBookTestActivity.class, intent).setup().get();
        QuestionResultInfo result = new QuestionResultInfo();
        result.setModuleType(wrongExam);

        screen.getViewModel().getResultLiveData().setValue(result);
        shadowOf(Looper.getMainLooper()).idle();

        // QuestionBookWrongBookActivity reloads on this channel (its ACTION_REFRESH, typed String).
        assertEquals(QuestionBookWrongBookActivity.ACTION_REFRESH,
                PersistentLiveData.createTyped(QuestionBookWrongBookActivity.ACTION_REFRESH, String.class).getValue());
    }
}
