/*
 * Describes one entry of a BottomView bar: its BottomStyle, a drawable resource for the normal
 * state, another for the checked state, and a mutable checked flag that picks between them.
 */
package com.brimemex.dls.marble.ahcommon.editor.bean;

import com.brimemex.dls.marble.ahcommon.editor.ui.BottomView;

import androidx.annotation.DrawableRes;

public class BottomItem {
    @DrawableRes
    private int imageResource;
    @DrawableRes
    private int imageResourceChecked;
    private BottomView.BottomStyle bottomStyle;
    /**
     * Starts false, since the constructor does not set it; only setChecked changes it.
     */
    private boolean checked;

    public BottomItem(BottomView.BottomStyle bottomStyle, int imageResource, int imageResourceChecked) {
        this.bottomStyle = bottomStyle;
        this.imageResource = imageResource;
        this.imageResourceChecked = imageResourceChecked;

    }

    public BottomView.BottomStyle getBottomStyle() {
        return bottomStyle;
    }

    public int getImageResource() {
        return imageResource;
    }

    public int getImageResourceChecked() {
        return imageResourceChecked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setBottomStyle(BottomView.BottomStyle bottomStyle) {
        this.bottomStyle = bottomStyle;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }


    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public void setImageResourceChecked(int imageResourceChecked) {
        this.imageResourceChecked = imageResourceChecked;
    }
}
