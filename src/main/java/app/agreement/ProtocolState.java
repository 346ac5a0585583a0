package app.agreement;

/**
 * The user's answer to the privacy protocol, as saved locally and sent to the server: status is
 * one of ProtocolActivity's STATUS_ values, null until answered.
 */
public class ProtocolState {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
