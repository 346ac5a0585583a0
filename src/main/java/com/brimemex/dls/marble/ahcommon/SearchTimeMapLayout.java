/*
 * A search bar view that inflates its own children (an edit text plus magnifier, delete, cancel
 * and back buttons) and forwards user actions to one SearchLayoutListener. The attribute
 * constructor reads the hint, then initView inflates the layout and wires clicks, the Enter key,
 * the text watcher and the focus listener, in that order. Posted runnables record the measured
 * widths of the cancel and back buttons after layout. From then on, focus changes animate the
 * search area's left and right margins so it slides over one button or the other. setTextQuietly
 * sets a one-shot flag that the text watcher uses to skip forwarding a single change.
 */
package com.brimemex.dls.marble.ahcommon;

import app.util.DisplayUtils;
import app.util.ViewUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.brimemex.dls.marble.R;

/**
 * 搜索的封装
 *
 */

public class SearchTimeMapLayout extends RelativeLayout implements View.OnClickListener {
    /**
     * Duration handed to every AnimUtils.animateMargin call in the focus listener.
     */
    public static final int ANIM_DURATION = 200;
    /**
     * Part of the back button left uncovered when focused: the left margin becomes
     * -(backButtonWidth - START_OFFSET). For example, a 48px back button with 12dp = 36px gives a
     * margin of -12.
     */
    public static final int START_OFFSET = DisplayUtils.dpToPx(12.0F);
    /**
     * Part of the cancel button left uncovered when unfocused: the right margin becomes
     * -(cancelButtonWidth - END_OFFSET). For example, a 120px cancel button with 15dp = 45px gives
     * -75.
     */
    public static final int END_OFFSET = DisplayUtils.dpToPx(15.0F);

    public EditText searchEditText;
    public ImageView searchButton;
    public ImageView deleteButton;
    public TextView cancelButton;
    public ImageView backButton;
    public ViewGroup searchArea;

    /**
     * Both widths stay 0 until the posted runnables in initView run, and the focus listener skips
     * the margin animation while either one is 0.
     */
    public int cancelButtonWidth = 0;
    public int backButtonWidth = 0;

    public SearchLayoutListener searchListener;
    public String hint;

    /**
     * One-shot flag, set by setTextQuietly and cleared by the next onTextChanged that runs while a
     * listener is set; that call is not forwarded.
     */
    public boolean suppressCallback = false;

    /**
     * Attributes are read before initView because initView applies the hint that readAttributes
     * stores.
     */
    public SearchTimeMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    /**
     * Does not call initView, so the child view fields stay null and methods that touch them need
     * the attribute constructor.
     */
    public SearchTimeMapLayout(Context context) {
        super(context, null);
    }

    public String getText() {
        return searchEditText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_magnifier:
                // 搜索
                if (searchListener != null) {
                    searchListener.onSearch(searchEditText.getText().toString());
                }
                break;
            case R.id.img_delete:
                // 清空数据
                searchEditText.setText("");
                break;
            case R.id.tv_cancel:
                // 取消
                if (searchListener != null) {
                    searchListener.onCancel();
                }
                break;
            case R.id.img_back:
                // 返回
                if (searchListener != null) {
                    searchListener.onBack();
                }
                break;
            default:
                break;

        }
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SearchLayout);
        // Only attributes actually present in attrs are visited, so an absent hint leaves the
        // field null; recycle is required once reading is done.
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            switch (a.getIndex(i)) {
                // 提示文字属性的下标
                case 4:
                    hint = a.getString(4);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
    }

    public final void initView(Context context) {
        // Attaches the inflated layout to this view, so the lookups below search its children.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_search_timemap, this, true);
        deleteButton = (ImageView) v.findViewById(R.id.img_delete);
        searchButton = (ImageView) v.findViewById(R.id.img_magnifier);
        cancelButton = (TextView) v.findViewById(R.id.tv_cancel);
        backButton = (ImageView) v.findViewById(R.id.img_back);
        searchArea = (ViewGroup) v.findViewById(R.id.layout_search_area);
        deleteButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        searchEditText = (EditText) v.findViewById(R.id.et_search);
        // A null or empty hint keeps whatever hint the inflated layout defines.
        if (!TextUtils.isEmpty(hint)) {
            searchEditText.setHint(hint);
        }
        // The textWatcher field initializer has already run by this point, because instance
        // initializers execute before the constructor body.
        searchEditText.addTextChangedListener(textWatcher);
        // The focus listener is attached later, so this initial focus neither reaches
        // onFocusChange2 nor starts an animation.
        searchEditText.requestFocus();

        searchEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP fires onSearch once per Enter press; returning false
                // still lets the edit text handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    if (searchListener != null) {
                        searchListener.onSearch(searchEditText.getText().toString());
                    }
                }
                return false;
            }
        });

        // Triggers textWatcher once, so the delete button starts hidden and the magnifier
        // disabled; no listener is set yet, so nothing is forwarded.
        searchEditText.setText("");

        // Runs after layout, when the measured width is available. It starts the unfocused state
        // with the search area covering the cancel button except END_OFFSET.
        cancelButton.post(new Runnable() {
            @Override
            public void run() {
                cancelButtonWidth = cancelButton.getMeasuredWidth();
                ViewUtils.setViewMargins(searchArea, 0, 0,
                        -(cancelButtonWidth - END_OFFSET), 0);
            }
        });
        // Only records the width; the left margin stays 0, so the back button starts fully
        // visible.
        backButton.post(new Runnable() {
            @Override
            public void run() {
                backButtonWidth = backButton.getMeasuredWidth();
            }
        });

        searchEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener is told before the early return below, so it hears focus changes
                // even before the widths are known.
                if(searchListener!=null){
                    searchListener.onFocusChange2(hasFocus);
                }
                if (hasFocus) {
                    deleteButton.setVisibility(TextUtils.isEmpty(getText()) ? GONE : VISIBLE);
                } else {
                    deleteButton.setVisibility(GONE);
                }

                // 刚初始化时，宽度尚未测量，返回不做处理，首次以默认方式显示
                if(cancelButtonWidth == 0 || backButtonWidth==0)
                    return;

                // 根据焦点切换搜索区域两侧的边距动画
                if (hasFocus) {

                    // Cancels any running margin animation so a quick focus toggle does not leave
                    // two animations fighting.
                    searchArea.clearAnimation();
                    // Focused: the right margin goes back to 0 to reveal cancel, and the left
                    // margin goes negative to cover the back button.
                    AnimUtils.animateMargin(searchArea, 0, ANIM_DURATION, AnimUtils.Direction.RIGHT);

                    AnimUtils.animateMargin(searchArea, -(backButtonWidth-START_OFFSET),
                            ANIM_DURATION, AnimUtils.Direction.LEFT);

                } else {

                    // Unfocused: the reverse, covering the cancel button and revealing the back
                    // button.
                    searchArea.clearAnimation();
                    AnimUtils.animateMargin(searchArea, -(cancelButtonWidth -END_OFFSET),
                            ANIM_DURATION, AnimUtils.Direction.RIGHT);

                    AnimUtils.animateMargin(searchArea, 0, ANIM_DURATION, AnimUtils.Direction.LEFT);

                }
            }
        });



    }

    public void setSearchLayoutListener(SearchLayoutListener listener) {
        this.searchListener = listener;
    }

    public void setText(String text) {
        // Unlike setTextQuietly, this change is forwarded; the cursor is then moved to the end.
        searchEditText.setText(text);
        searchEditText.setSelection(searchEditText.length());
    }

    /**
     * Suppresses only the next forwarded change and leaves the cursor where setText puts it.
     */
    public void setTextQuietly(String text) {
        suppressCallback = true;
        searchEditText.setText(text);
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override public void afterTextChanged(Editable s) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the delete button consistent with the focus listener: visible only while
            // focused and non-empty.
            if (searchEditText.isFocused()) {
                deleteButton.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
            } else {
                deleteButton.setVisibility(GONE);
            }
            searchButton.setEnabled(!TextUtils.isEmpty(s));

            if (searchListener != null) {
                if(suppressCallback){
                    suppressCallback = false;
                } else {
                    searchListener.onTextChanged3(s.toString());
                }
            }
        }
    };


    /**
     * onSearch comes from the magnifier or an Enter key-up, onTextChanged3 from each unsuppressed
     * edit, and onFocusChange2 from each focus change of the edit text.
     */
    public interface SearchLayoutListener {
        void onCancel();
        void onBack();
        void onSearch(String key);
        void onTextChanged3(String text);
        void onFocusChange2(boolean hasFocus);
    }
}
