package ai.model;

public class AiCourseResponse {
}
