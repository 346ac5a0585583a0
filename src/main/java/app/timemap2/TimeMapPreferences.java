/*
 * Holds one flag for whether the time map is being entered for the first time, false until it is
 * set.
 */
package app.timemap2;

public class TimeMapPreferences {
    private boolean firstEnterTimeMap;

    public boolean isFirstEnterTimeMap() {
        return firstEnterTimeMap;
    }

    public void setFirstEnterTimeMap(boolean firstEnterTimeMap) {
        this.firstEnterTimeMap = firstEnterTimeMap;
    }
}
