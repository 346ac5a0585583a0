package com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model;

/**
 * A playback speed offered in the player's speed list: its title is the speed itself ("1.25"),
 * index its place in the list, and selected marks the speed in use.
 */
public class VideoSpeedItemBean {
    private String title;
    private int index;
    private boolean selected;

    public VideoSpeedItemBean(String title, int index) {
        this(title, index, false);
    }

    public VideoSpeedItemBean(String title, int index, boolean selected) {
        this.title = title;
        this.index = index;
        this.selected = selected;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
