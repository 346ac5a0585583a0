package app.religion;

/**
 * Body of the religion period call: the religion (channel), event type and importance level
 * filters, each an id string.
 */
public class ReligionIdsRequest {
    private String religionId;
    private String eventTypeId;
    private String importantLevel;

    public String getReligionId() {
        return religionId;
    }

    public void setReligionId(String religionId) {
        this.religionId = religionId;
    }

    public String getEventTypeId() {
        return eventTypeId;
    }

    public void setEventTypeId(String eventTypeId) {
        this.eventTypeId = eventTypeId;
    }

    public String getImportantLevel() {
        return importantLevel;
    }

    public void setImportantLevel(String importantLevel) {
        this.importantLevel = importantLevel;
    }
}
