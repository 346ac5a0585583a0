package com.brimemex.dls.marble.ahcommon.rich.bean;

import android.text.SpannableStringBuilder;

/**
 * Styled, editable text of an editor item, such as the hint its edit box shows.
 */
public class EditSpannableString extends SpannableStringBuilder {
    public EditSpannableString(CharSequence text) {
        super(text);
    }
}
