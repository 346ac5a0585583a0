package app.favor;

/** Cancels every favourite of one type. */
public class FavorCancelAllRequest {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
