package exambook;

public class ExamBook {
}
