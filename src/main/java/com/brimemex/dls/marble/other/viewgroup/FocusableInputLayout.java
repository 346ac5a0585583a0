/*
 * Wraps an input field, a delete icon and an underline, all inflated from
 * layout_focusable_input_group, and reports text and focus changes to one optional
 * InputChangeListener. A single TextWatcher shows the delete icon only while the field is focused
 * and non-empty. It forwards each change unless setTextQuietly has armed ignoreTextChange. The
 * focus listener colors the underline with themecolor or gray and applies the same icon rule. The
 * XML hint must be read before initView runs, because initView is where it is applied.
 */
package com.brimemex.dls.marble.other.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.common.util.DensityUtils;

import com.bratelor.dls.marble.R;

public class FocusableInputLayout extends LinearLayout implements View.OnClickListener {
    public EditText editText;
    public InputChangeListener inputChangeListener;
    public ImageView deleteIcon;
    public View underline;
    public String hint;
    /**
     * One-shot flag: setTextQuietly sets it, and the very next onTextChanged clears it and skips
     * the listener.
     */
    public boolean ignoreTextChange;

    /**
     * As a field initializer this runs before any constructor body, so the watcher already exists
     * when initView attaches it.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (editText.isFocused()) {
                // Example: typing "a" into a focused field shows the icon; deleting back to no
                // text hides it.
                deleteIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            } else {
                // Text set while the field is unfocused, such as by setText from code, never
                // reveals the icon.
                deleteIcon.setVisibility(View.GONE);
            }
            // The quiet flag is cleared by the next change whether or not a listener is set.
            if (ignoreTextChange) {
                ignoreTextChange = false;
            } else if (inputChangeListener != null) {
                inputChangeListener.onTextChanged2(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * Built from code there are no attributes, so hint stays null and no hint is applied.
     */
    public FocusableInputLayout(Context context) {
        super(context);
        initView(context);
    }

    public FocusableInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, com.brimemex.dls.marble.R.styleable.FocusableInputLayout);

        int n = mTypedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = mTypedArray.getIndex(i);

            // Only index 4 of the styleable is read, and its string becomes the hint; every other
            // index falls through.
            switch (attr) {
                case 4:
                    hint = mTypedArray.getString(attr);
            }

        }

        mTypedArray.recycle();

        // Must come after the attribute loop so that initView sees the hint.
        initView(context);
    }

    public final void initView(Context context) {
        // With attachToRoot set, the children join this layout, and the returned view is this
        // layout itself.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_focusable_input_group, this, true);
        deleteIcon = contentView.findViewById(R.id.img_delete);
        editText = contentView.findViewById(R.id.et_input);
        underline = contentView.findViewById(R.id.line);
        deleteIcon.setOnClickListener(this);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        // Added before the setText below, so that call already runs the watcher: the icon is
        // hidden, and no listener is set yet to be told.
        editText.addTextChangedListener(textWatcher);
        editText.setText("");
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                if (inputChangeListener != null) {
                    inputChangeListener.onFocusChanged(focus);
                }
                if (focus) {
                    underline.setBackgroundColor(DensityUtils.INSTANCE.getColor(R.color.themecolor));
                    // getText is null only when editText is, and isEmpty treats null as empty.
                    deleteIcon.setVisibility(TextUtils.isEmpty(getText()) ? View.GONE : View.VISIBLE);
                } else {
                    underline.setBackgroundColor(DensityUtils.INSTANCE.getColor(R.color.gray));
                    deleteIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        if (editText != null) {
            return editText.getText().toString();
        }
        // Only reached if the layout has no et_input view.
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                if (editText != null) {
                    // Goes through the watcher, so the listener receives the cleared text unless a
                    // quiet set is pending.
                    editText.setText("");
                }
                break;
        }
    }

    public void setHint(String hint) {
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public void setInputChangeListener(InputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    public void setText(String text) {
        if (editText != null) {
            editText.setText(text);
            // Puts the cursor after the last character; for "abc" the selection index is 3.
            editText.setSelection(editText.length());
        }
    }

    public void setTextQuietly(String text) {
        if (editText != null) {
            // Armed before setText because the watcher runs inside that call and must find the
            // flag already set.
            ignoreTextChange = true;
            editText.setText(text);
            editText.setSelection(editText.length());
        }
    }

    /**
     * onTextChanged2 receives each forwarded text as a String; onFocusChanged receives the new
     * focus state.
     */
    public interface InputChangeListener {
        void onTextChanged2(String s);

        void onFocusChanged(boolean isFocus);
    }
}
