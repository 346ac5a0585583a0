package app.stairs;

import java.util.List;

/**
 * Description: 学习概览中的考试信息：标题与覆盖的学科
 **/
public class ExaminationInfo {
    private String       title;
    private List<String> subjects;

    public String getTitle() {
        return title;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubjects(List<String> subjects) {
        this.subjects = subjects;
    }
}
