/*
 * Pairs a list of share texts with a token string; both are null until set, and the list is stored
 * by reference.
 */
package app.certificate;

import java.util.List;

public class ShareTextInfo {

    private List<String> texts;
    private String token;

    public List<String> getTexts() {
        return texts;
    }

    public String getToken() {
        return token;
    }

    public void setTexts(List<String> texts) {
        this.texts = texts;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
