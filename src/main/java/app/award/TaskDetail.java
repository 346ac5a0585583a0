package app.award;

public class TaskDetail {
}
