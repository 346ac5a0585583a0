package learning;

public class WenshiLiveCourses {
}
