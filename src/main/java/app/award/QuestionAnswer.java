package app.award;

public class QuestionAnswer {
}
