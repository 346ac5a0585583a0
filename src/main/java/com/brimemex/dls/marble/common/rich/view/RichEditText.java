/*
 * EditText that keeps the cursor out of the inside of post tags, whose ranges come from the
 * offsets and word lengths of the PostTagBean list given to setPostTags. The constructor removes
 * input filters and sets the IME action to none. enableFocus and clearFocus switch focusability on
 * and off along with focus.
 */
package com.brimemex.dls.marble.common.rich.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.bratelor.dls.marble.R;

import app.util.ResUtils;
import com.brimemex.dls.marble.moudle.community.bean.PostTagBean;
import comment.dialog.TipDialog;

import java.util.Iterator;
import java.util.List;

/**
 * 富文本输入框
 */

public final class RichEditText extends AppCompatEditText {

    /**
     * Set to true by setRichEditText just before setText runs; inside this class only setBySetText
     * sets it back.
     */
    public boolean bySetText;

    public TipDialog tipDialog;

    public List<? extends PostTagBean> postTags;

    public final TipDialog getTipDialog() {
        return this.tipDialog;
    }

    public final void setTipDialog(TipDialog tipDialog) {
        this.tipDialog = tipDialog;
    }

    public final List<PostTagBean> getPostTags() {
        // Unchecked cast: returns the same stored list, viewed as List<PostTagBean>.
        return (List) this.postTags;
    }

    public final void setPostTags(@Nullable List<? extends PostTagBean> postTags) {
        this.postTags = postTags;
    }

    public final void setBySetText(boolean bySetText) {
        this.bySetText = bySetText;
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Iterable tags = (Iterable) this.postTags;
        if (tags != null) {
            Iterator iterator = tags.iterator();

            // 光标落在标签内部时移到标签末尾
            while (iterator.hasNext()) {
                PostTagBean tag = (PostTagBean) iterator.next();
                int offset = tag.getParamOffset();
                int end = tag.getWordLength() + offset;
                // The range leaves out the tag's start, so the cursor may still sit just before a
                // tag. Example: offset 5 and length 4 move a cursor at 6 to 9 onto 9, clamped to
                // the text length. Every tag is checked in turn.
                if (selStart > tag.getParamOffset() && selStart <= end) {
                    this.setSelection(Math.min(end, this.length()));

                }
            }
        }

    }

    public final void setRichEditText(@Nullable CharSequence text) {
        if (text != null) {
            this.bySetText = true;
            // With null text nothing happens, and the flag is left as it was.
            this.setText(text);
        }

    }

    public final void enableFocus() {
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();

    }

    @Override
    public void clearFocus() {
        // Clearing focus also makes the view unfocusable, so enableFocus must be called before it
        // can take focus again.
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
        super.clearFocus();

    }

    public RichEditText(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tipDialog = new TipDialog(context, ResUtils.getString(R.string.notSupportEmoji));
        // Replaces every filter, including any length limit from XML attributes, with none.
        this.setFilters(new InputFilter[0]);
        this.setImeOptions(EditorInfo.IME_ACTION_NONE);

    }
}
