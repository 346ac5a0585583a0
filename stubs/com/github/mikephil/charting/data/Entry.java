// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// A point of a data set, with an optional object the app hangs on it.
package com.github.mikephil.charting.data;

public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
