/*
 * Carries an href with a play flag and a stateChanged flag. All three are set once in the
 * constructor, read through getters, and stay public and non-final.
 */
package app.highlight;

public class LinkState {
    public String href;
    public boolean play;
    public boolean stateChanged;

    public LinkState(String href, boolean play, boolean stateChanged) {
        this.href = href;
        this.play = play;
        this.stateChanged = stateChanged;
    }

    public String getHref() {
        return href;
    }

    public boolean isPlay() {
        return play;
    }

    public boolean isStateChanged() {
        return stateChanged;
    }
}
