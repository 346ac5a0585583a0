/*
 * List of TaskItem stages tied to one news id, kept in the order the setter received them. The id
 * defaults to 0 and the list to null.
 */
package app.certificate;

import java.util.List;

public class StageList {
    private long newsId;
    private List<TaskItem> stages;

    public long getNewsId() {
        return this.newsId;
    }

    public List<TaskItem> getStages() {
        return this.stages;
    }

    public void setNewsId(long newsId) {
        this.newsId = newsId;
    }

    public void setStages(List<TaskItem> stages) {
        this.stages = stages;
    }
}
