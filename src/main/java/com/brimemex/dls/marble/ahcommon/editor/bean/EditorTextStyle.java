/*
 * Serializable value holding a style string and two ints, paramOffset and wordLength, with getters
 * and setters for each.
 */
package com.brimemex.dls.marble.ahcommon.editor.bean;

import java.io.Serializable;

public class EditorTextStyle implements Serializable {
    private String style;
    private int paramOffset;
    private int wordLength;

    /**
     * Stores the values as given, with no check that the offset or length is non-negative.
     */
    public EditorTextStyle(String style, int paramOffset, int wordLength) {
        this.style = style;
        this.paramOffset = paramOffset;
        this.wordLength = wordLength;
    }

    public int getParamOffset() {
        return paramOffset;
    }

    public String getStyle() {
        return style;
    }

    public int getWordLength() {
        return wordLength;
    }

    public void setParamOffset(int paramOffset) {
        this.paramOffset = paramOffset;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setWordLength(int wordLength) {
        this.wordLength = wordLength;
    }

    /**
     * Leaves style null and both ints 0.
     */
    public EditorTextStyle() {
    }
}
