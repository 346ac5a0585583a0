package com.brimemex.dls.marble.ahcommon.rich.bean;

/**
 * The text of an edit box that only holds a place (a blank box awaiting input) rather than
 * content.
 */
public class HintSpannableString extends EditSpannableString {
    public HintSpannableString(CharSequence text) {
        super(text);
    }
}
