package app.award;

public class UserTaskList {
}
