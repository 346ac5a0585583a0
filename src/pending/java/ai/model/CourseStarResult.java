package ai.model;

public class CourseStarResult {
}
