/*
 * ViewModel that shares a question-submission result: writers call setResult, and readers observe
 * the read-only LiveData from getQuestionSubmitResult; both use one private MutableLiveData.
 */
package question.result;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.brimemex.dls.marble.moudle.question.entity.QuestionResultOverView;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

/**
 * describe: 数据交换ViewModel 交换问题提交结果
 **/
public final class QuestionResultViewModel extends ViewModel {
    private final MutableLiveData<QuestionResultOverView> _questionSubmitResult = new MutableLiveData<QuestionResultOverView>();


    @NonNull
    public final LiveData<QuestionResultOverView> getQuestionSubmitResult() {
        return _questionSubmitResult;
    }

    public final void setResult(@Nullable QuestionResultOverView questionResultOverView) {
        // setValue must run on the main thread; a null value is stored and delivered too.
        _questionSubmitResult.setValue(questionResultOverView);
    }
}
