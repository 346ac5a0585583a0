package app.territory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The detail of one territory evolution event: its title, text and references (each a map of text fields). */
public class EvolveEventDetailBean {

    private String id;
    private String title;
    private String content;
    private List<HashMap<String, String>> referenceList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<HashMap<String, String>> getReferenceList() {
        return referenceList;
    }

    public void setReferenceList(List<HashMap<String, String>> referenceList) {
        this.referenceList = referenceList;
    }
}
