/*
 * Search box combining an EditText with delete, magnifier, cancel and photo-search buttons.
 * Constructors read styled attributes into fields, then initView inflates layout_search, applies
 * only values that differ from their "unset" sentinels, and wires listeners. Text edits, Enter and
 * Back keys, button clicks and focus changes are all reported through one SearchLayoutListener.
 * Visibility of the delete and photo buttons is recomputed from the current text, focus and
 * searchImageVisible on each text or focus change. suppressCallback lets setTextQuietly skip
 * exactly one onTextChange.
 */
package com.brimemex.dls.marble.ahcommon;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.searchimage.ChosePhotoActivity;

/**
 * 搜索框样式
 */
public class SearchLayout extends RelativeLayout implements View.OnClickListener {
    //输入框
    public EditText editText;
    public ViewGroup editBox;
    //删除按钮
    public ImageView deleteButton;
    //放大镜
    public ImageView magnifierView;
    public Drawable backgroundDrawable;
    public String hint;
    /**
     * -1 means no size given. initView applies a size only when it is 0 or more.
     */
    public float rightTextSize = -1, editTextSize = -1;
    @ColorInt
    public int rightTextColor = getResources().getColor(R.color.text_6);
    /**
     * Long.MAX_VALUE marks "no colour given". A long is used so that every int colour, including
     * 0, stays distinct from the sentinel.
     */
    public long editTextColor = Long.MAX_VALUE;
    public TextView rightTextView;//取消按钮
    public ImageView searchImageButton;//拍照按钮
    /**
     * Holds a View visibility constant, taken from attribute index 9 when present.
     */
    public int magnifierVisibility = VISIBLE;
    public int editPaddingLeft=-1;
    public boolean searchImageVisible = false;
    public boolean keepMagnifier=false;//是否一直显示放大镜
    /**
     * One-shot flag. The next onTextChanged clears it instead of calling onTextChange.
     */
    public boolean suppressCallback = false;
    public SearchLayoutListener searchLayoutListener;

    public interface SearchLayoutListener {
        void onTextChange(String changed);

        void onSearchSubmit(String search);
        /**取消或关闭键盘时调用，isClose true为关闭键盘*/
        void onCancelSearch(boolean isClose);
        //搜索框获取焦点监听
        void onFocusChanged(boolean view);
    }

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout);
        //默认文本
        hint = a.getString(4);
        //输入框背景
        backgroundDrawable = a.getDrawable(0);
        //取消文本大小
        rightTextSize = a.getDimension(7, -1);
        //取消文本颜色
        rightTextColor = a.getColor(6, rightTextColor);
        //输入框文本颜色
        if (a.hasValue(2)){
            // hasValue is needed because any int is a valid colour, so only an attribute actually
            // present may replace the sentinel.
            editTextColor = a.getColor(2, 0);
        }
        //输入框文本大小
        editTextSize = a.getDimensionPixelSize(5, -1);

        magnifierVisibility = a.getInt(9, magnifierVisibility);
        // getDimension returns a float and the cast truncates it; for example, 12.7px becomes 12.
        editPaddingLeft = (int) a.getDimension(1, editPaddingLeft);
        keepMagnifier=a.getBoolean(3,keepMagnifier);
        a.recycle();
    }

    public final void initView(Context context) {
        //Inflate
        View root = LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        editBox = root.findViewById(R.id.rl_editBox);
        deleteButton = root.findViewById(R.id.img_delete);
        magnifierView = root.findViewById(R.id.img_magnifier);
        rightTextView = root.findViewById(R.id.tv_right);
        editText = root.findViewById(R.id.et_search);
        // inflate with attachToRoot true returns this view, so findViewById and root.findViewById
        // search the same tree.
        searchImageButton = findViewById(R.id.img_search_image);

        deleteButton.setOnClickListener(this);
        magnifierView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        searchImageButton.setOnClickListener(this);

        //输入框背景
        if (backgroundDrawable != null) {
            editBox.setBackground(backgroundDrawable);
        }
        //输入框文本大小
        if (editTextSize >= 0) {
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        }
        //取消文本大小
        if (rightTextSize >= 0) {
            rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        }
        //输入框文本颜色
        if(editTextColor != Long.MAX_VALUE){
            editText.setTextColor((int) editTextColor);
        }
        //取消文本颜色
        rightTextView.setTextColor(rightTextColor);
        //放大镜展示
        magnifierView.setVisibility(magnifierVisibility);

        //输入框编辑区域左上右下
        if (editPaddingLeft>=0){
            editBox.setPadding(editPaddingLeft,editBox.getPaddingTop(),editBox.getPaddingEnd(),editBox.getPaddingBottom());
        }

        //输入默认文本
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }

        //编辑器
        editText.addTextChangedListener(textWatcher);
        // Focus is requested before the text is reset, so the watcher takes its focused branch
        // when focus was granted.
        editText.requestFocus();
        editText.setOnKeyListener(this::onKey);//点击回车监听
        // Runs the text watcher once with empty text. That sets the initial button visibility and
        // disables the magnifier. The listener is still null in the constructor, so no
        // onTextChange is delivered.
        editText.setText("");

        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Example: when focused with "abc", delete is visible and photo is hidden.
                    // When focused with empty text and searchImageVisible true, delete is hidden
                    // and photo is visible.
                    deleteButton.setVisibility(TextUtils.isEmpty(getText()) ? GONE : VISIBLE);
                    searchImageButton.setVisibility(TextUtils.isEmpty(getText()) && searchImageVisible ? VISIBLE : GONE);
                } else {
                    deleteButton.setVisibility(GONE);
                    searchImageButton.setVisibility(searchImageVisible ? VISIBLE : GONE);
                }
                if (searchLayoutListener != null) {
                    searchLayoutListener.onFocusChanged(hasFocus);
                }
            }
        });
    }


    /**
     * 文本变化监听
     */
    public final TextWatcher textWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // While focused, keepMagnifier freezes the delete button's visibility. Without focus
            // the delete button is hidden regardless.
            if (editText.isFocused()) {
                if(!keepMagnifier){
                    deleteButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                }
                searchImageButton.setVisibility(TextUtils.isEmpty(getText()) && searchImageVisible ? VISIBLE : GONE);
            } else {
                deleteButton.setVisibility(GONE);
                searchImageButton.setVisibility(searchImageVisible ? VISIBLE : GONE);
            }
            //放大镜
            magnifierView.setEnabled(!TextUtils.isEmpty(s));
            if (suppressCallback) {
                // Clearing here means exactly the one change triggered by setTextQuietly is
                // skipped.
                suppressCallback = false;
            } else {
                if (searchLayoutListener != null) {
                    searchLayoutListener.onTextChange(s.toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so each key press is reported once. Returning false lets the
        // EditText still process the key.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (searchLayoutListener != null) {
                searchLayoutListener.onSearchSubmit(editText.getText().toString());
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (searchLayoutListener != null) {
                searchLayoutListener.onCancelSearch(true);
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        /* 删除 */
        if (v.getId() == R.id.img_delete) {
            // Clearing goes through the watcher, so the listener receives onTextChange("").
            editText.setText("");
        } else if (v.getId() == R.id.img_magnifier) {
            /* 搜索 */
            if (searchLayoutListener != null) {
                searchLayoutListener.onSearchSubmit(editText.getText().toString());
            }
        } else if (v.getId() == R.id.tv_right) {
            if (searchLayoutListener != null) {
                searchLayoutListener.onCancelSearch(false);
            }
        } else if (v.getId() == R.id.img_search_image) {
            // Requires the view's context to be an Activity, because the cast fails otherwise.
            ChosePhotoActivity.actionStart((Activity) getContext());
        }

    }

    //region public method
    public EditText getEditText() {
        return editText;
    }
    /**
     * Returns the same EditText as getEditText.
     */
    public EditText getExitTextView(){
        return editText;
    }
    public String getText() {
        return editText.getText().toString();
    }

    public void setHint(String hint) {
        // An empty hint does not overwrite the stored hint but still clears the displayed one. For
        // example, setHint("") keeps this.hint unchanged while the box shows no hint.
        if (!TextUtils.isEmpty(hint)) {
            this.hint = hint;
        }
        this.editText.setHint(hint);
    }

    public void setText(String text) {
        this.editText.setText(text);
        // Moves the cursor to the end of the new text.
        this.editText.setSelection(editText.length());
    }

    /**
     * @param text 安静的设置文本（不会触发TextChange回调）
     */
    public void setTextQuietly(String text) {
        // The flag must be set before setText so that the watcher sees it during that change.
        suppressCallback = true;
        setText(text);
    }

    public void setSearchImageVisible(boolean searchImageVisible) {
        this.searchImageVisible = searchImageVisible;
        // Sets visibility directly, ignoring text and focus. The next text or focus change
        // recomputes it.
        if (searchImageVisible) {
            searchImageButton.setVisibility(VISIBLE);
        } else {
            searchImageButton.setVisibility(GONE);
        }
    }

    public void setSearchLayoutListener(SearchLayoutListener searchLayoutListener) {
        this.searchLayoutListener = searchLayoutListener;
    }
    //endregion
}
