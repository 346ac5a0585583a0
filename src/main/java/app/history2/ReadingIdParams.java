package app.history2;

/** The item of a domain history the reader stopped at, saved so reading resumes there. */
public class ReadingIdParams {

    private int domainHistoryId;
    private String id;

    public int getDomainHistoryId() {
        return domainHistoryId;
    }

    public void setDomainHistoryId(int domainHistoryId) {
        this.domainHistoryId = domainHistoryId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
