package app.award;

import java.util.List;

import app.model.TaskData;

/** The user's task center: the daily tasks and the newbie tasks. */
public class UserTaskList {
    private List<TaskData> dailyTask;
    private List<TaskData> noviceTask;

    public List<TaskData> getDailyTask() {
        return dailyTask;
    }

    public void setDailyTask(List<TaskData> dailyTask) {
        this.dailyTask = dailyTask;
    }

    public List<TaskData> getNoviceTask() {
        return noviceTask;
    }

    public void setNoviceTask(List<TaskData> noviceTask) {
        this.noviceTask = noviceTask;
    }
}
