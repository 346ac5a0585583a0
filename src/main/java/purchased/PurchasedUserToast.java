package purchased;

/** One buyer's purchase message shown under a ladder card. */
public class PurchasedUserToast {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
