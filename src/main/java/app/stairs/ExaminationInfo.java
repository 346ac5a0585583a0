package app.stairs;

import java.util.List;

/**
 * The exam part of a learning overview: its title and the subjects it covers. Both stay null until
 * set.
 */
public class ExaminationInfo {
    private String title;
    private List<String> subjects;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<String> subjects) {
        this.subjects = subjects;
    }
}
