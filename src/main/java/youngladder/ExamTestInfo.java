package youngladder;

public class ExamTestInfo {
}
