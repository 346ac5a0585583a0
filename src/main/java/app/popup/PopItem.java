/*
 * Holds the settings for one pop-up entry: a Class reference, a PopDialog callback, a name, a
 * PopType, a Serializable payload and a sticky flag. Each is a public field that also has a plain
 * getter and setter.
 */
package app.popup;

import com.brimemex.dls.marble.other.popmanager.PopDialog;
import com.brimemex.dls.marble.other.popmanager.PopType;

import java.io.Serializable;

public class PopItem {

    public Class clazz;
    public PopDialog callback;
    public String name;
    public PopType type;
    public Serializable data;
    public boolean sticky;

    /**
     * Leaves every reference null and sticky false, so callers fill the entry in through the
     * setters or fields.
     */
    public PopItem() {

    }

    public Class getClazz() {
        return clazz;
    }

    public PopDialog getCallback() {
        return callback;
    }

    public String getName() {
        return name;
    }

    public PopType getType() {
        return type;
    }

    public Serializable getData() {
        return data;
    }

    public void setClazz(Class clazz) {
        this.clazz = clazz;
    }

    public void setCallback(PopDialog callback) {
        this.callback = callback;
    }

    public void setData(Serializable data) {
        this.data = data;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(PopType type) {
        this.type = type;
    }
}
