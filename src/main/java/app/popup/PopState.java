/*
 * Groups a list of PopItem entries with a weakly held Activity and a visibility flag, all public
 * and also reachable through getters and setters.
 */
package app.popup;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

public class PopState {

    public List<PopItem> items;
    /**
     * A WeakReference does not keep the Activity from being garbage collected, so get() can return
     * null once it is gone.
     */
    public WeakReference<Activity> activity;
    public boolean visible;

    public PopState() {

    }

    public WeakReference<Activity> getActivity() {
        return activity;
    }

    public List<PopItem> getItems() {
        return items;
    }

    public boolean isVisible(){
        return visible;
    }

    public void setActivity(WeakReference<Activity> activity) {
        this.activity = activity;
    }

    public void setItems(List<PopItem> items) {
        this.items = items;
    }

    public void setVisible(boolean visible){
        this.visible = visible;
    }
}
