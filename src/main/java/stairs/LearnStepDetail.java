package stairs;

public class LearnStepDetail {
}
