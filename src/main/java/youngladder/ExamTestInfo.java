package youngladder;

import com.brimemex.dls.marble.moudle.question.entity.Question1;
import java.util.List;

public class ExamTestInfo {
    private List<Question1> questions;

    public List<Question1> getQuestions() { return questions; }

    public void setQuestions(List<Question1> questions) { this.questions = questions; }
}
