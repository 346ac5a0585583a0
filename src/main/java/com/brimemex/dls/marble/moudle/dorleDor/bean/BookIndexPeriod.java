package com.brimemex.dls.marble.moudle.dorleDor.bean;

/**
 * A period in the ancient-books index bar. Its books take list positions fromIndex to
 * fromIndex + count - 1; selected marks the period currently scrolled to and is set on the device.
 */
public class BookIndexPeriod {
    private String id;
    private String name;
    private int fromIndex;
    private int count;
    public boolean selected;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getFromIndex() { return fromIndex; }
    public void setFromIndex(int fromIndex) { this.fromIndex = fromIndex; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
