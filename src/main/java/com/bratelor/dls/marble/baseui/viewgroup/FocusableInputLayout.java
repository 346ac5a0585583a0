/*
 * Wraps an inflated edit field, a clear button and an underline into one input widget. The text
 * watcher and the focus listener share the job of showing the clear button only while the field is
 * focused and not empty. The focus listener also switches the underline between focusColor and a
 * light gray, and both forward their events to a single OnInputChangeListener. setTextQuietly()
 * uses the ignoreNextChange flag to suppress the report of its own change.
 */
package com.bratelor.dls.marble.baseui.viewgroup;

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

import com.bratelor.dls.marble.baseui.R;

/**
 * 聚焦的输入框
 * <p>
 * 1.修改或者聚焦时会出现清空按钮
 * 2.带有下划线
 * 3.下划线有聚焦和非聚焦时的不同颜色，
 * 4.通过回调的方式把输入框的内容传出
 */

public class FocusableInputLayout extends LinearLayout implements View.OnClickListener {
    public String hint;
    /**
     * Opaque gray (0xFF888888) used for the underline while focused; the FIL_focusColor attribute
     * overrides it.
     */
    public int focusColor = -7829368;
    public EditText editText;
    public ImageView clearButton;
    public View line;
    public FocusableInputLayout.OnInputChangeListener inputChangeListener;
    /**
     * Set by setTextQuietly() so the next text change is not reported, and cleared by that change.
     * It is checked and cleared whether or not a listener is set.
     */
    public boolean ignoreNextChange;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear button shows only while the field is focused and not empty.
            if (FocusableInputLayout.this.editText.isFocused()) {
                FocusableInputLayout.this.clearButton.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            } else {
                FocusableInputLayout.this.clearButton.setVisibility(View.GONE);
            }

            if (FocusableInputLayout.this.ignoreNextChange) {
                FocusableInputLayout.this.ignoreNextChange = false;
            } else if (FocusableInputLayout.this.inputChangeListener != null) {
                // Each reported change passes the full current text, not the changed range.
                FocusableInputLayout.this.inputChangeListener.onTextChanged2(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public FocusableInputLayout(Context context) {
        super(context);
        initView(context);
    }

    public FocusableInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before initView() so the XML hint is applied. The one-argument
        // constructor has no hint, and focusColor keeps its gray default.
        readAttributes(context, attrs);
        initView(context);
    }

    public EditText getEditText() {
        return this.editText;
    }

    public String getText() {
        return this.editText != null ? this.editText.getText().toString() : null;
    }

    /**
     * Only attributes present in the XML are visited, so a missing hint leaves hint null and a
     * missing focusColor keeps the field's default.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FocusableInputLayout);
        int indexCount = array.getIndexCount();

        for (int i = 0; i < indexCount; ++i) {
            int index = array.getIndex(i);
            if (index == R.styleable.FocusableInputLayout_FIL_hint) {
                this.hint = array.getString(R.styleable.FocusableInputLayout_FIL_hint);
            }

            if (index == R.styleable.FocusableInputLayout_FIL_focusColor) {
                this.focusColor = array.getColor(R.styleable.FocusableInputLayout_FIL_focusColor, -7829368);
            }
        }

        array.recycle();
    }

    public final void initView(Context context) {
        // Inflates into this layout and attaches the result to it, so the child views are found
        // under this view.
        View containerView = LayoutInflater.from(context).inflate(R.layout.layout_focusable_input_group, this, true);
        this.clearButton = (ImageView) containerView.findViewById(R.id.img_delete);
        this.editText = (EditText) containerView.findViewById(R.id.et_input);
        this.line = containerView.findViewById(R.id.line);
        clearButton.setOnClickListener(this);
        if (!TextUtils.isEmpty(this.hint)) {
            this.editText.setHint(this.hint);
        }

        // The watcher is attached before the empty text is set; no listener exists yet during
        // construction, so any change this raises is not reported.
        this.editText.addTextChangedListener(this.textWatcher);
        this.editText.setText("");
        this.editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (FocusableInputLayout.this.inputChangeListener != null) {
                    FocusableInputLayout.this.inputChangeListener.onFocusChanged(hasFocus);
                }

                // The clear button is recomputed on focus because the watcher runs only on text
                // changes. Losing focus always hides it and restores the 0xFFF2F2F2 underline.
                if (hasFocus) {
                    FocusableInputLayout.this.line.setBackgroundColor(FocusableInputLayout.this.focusColor);
                    FocusableInputLayout.this.clearButton.setVisibility(TextUtils.isEmpty(FocusableInputLayout.this.getText()) ? View.GONE : View.VISIBLE);
                } else {
                    FocusableInputLayout.this.line.setBackgroundColor(0xFFF2F2F2);
                    FocusableInputLayout.this.clearButton.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_delete && this.editText != null) {
            // Clearing goes through the watcher, so the clear button hides and the listener
            // receives an empty string unless ignoreNextChange is set.
            this.editText.setText("");
        }

    }

    public void setHint(String hint) {
        if (this.editText != null) {
            this.editText.setHint(hint);
        }

    }

    public void setInputChangeListener(FocusableInputLayout.OnInputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    public void setText(String text) {
        if (this.editText != null) {
            this.editText.setText(text);
            // Moves the cursor to the end of the new text; after setting "abc" the cursor sits at
            // index 3.
            this.editText.setSelection(this.editText.length());
        }

    }

    /**
     * The flag is raised before setText() so the watcher consumes it on this change and the
     * listener hears nothing; the clear-button handling still runs.
     */
    public void setTextQuietly(String text) {
        if (this.editText != null) {
            this.ignoreNextChange = true;
            this.editText.setText(text);
            this.editText.setSelection(this.editText.length());
        }

    }

    public interface OnInputChangeListener {
        void onTextChanged2(String text);

        void onFocusChanged(boolean hasFocus);
    }
}
