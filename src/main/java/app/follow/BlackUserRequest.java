package app.follow;

/** The user to add to, or remove from, the blacklist. */
public class BlackUserRequest {

    private String userId;

    public BlackUserRequest() {
    }

    public BlackUserRequest(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
