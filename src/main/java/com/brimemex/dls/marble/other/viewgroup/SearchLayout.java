/*
 * Builds a search bar from layout_search with an input field, a magnifier, a delete icon, an
 * image-search icon and a right-hand text view. The constructor reads XML attributes into fields,
 * using -1 or Long.MAX_VALUE to mean unset, and then applies only the values that were set. One
 * TextWatcher keeps icon visibility and the magnifier's enabled state in step with the text. It
 * forwards each change to the SearchLayoutListener unless setTextQuietly has armed
 * suppressTextCallback. Taps on the magnifier and the right text go to the listener, and the
 * image-search icon opens ChosePhotoActivity.
 */
package com.brimemex.dls.marble.other.viewgroup;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.core.base.widget.search.SearchFocusChangeListener;
import app.main.core.base.widget.search.SearchKeyListener;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allPainting.searchimage.ChosePhotoActivity;

public class SearchLayout extends RelativeLayout implements View.OnClickListener {
    public String hint;
    public EditText editText;
    public TextView rightTextView;
    public ViewGroup searchBox;
    public ViewGroup editBox;
    public ImageView magnifierIcon, deleteIcon, imageSearchIcon;
    public SearchLayoutListener listener;
    public Drawable background;
    /**
     * One-shot flag: the next onTextChanged clears it and skips the listener for that change.
     */
    public boolean suppressTextCallback = false;
    /**
     * Stays false unless assigned from outside; only the watcher reads it.
     */
    public boolean showImageSearch = false;
    public int magnifierVisibility = VISIBLE;
    /**
     * -1 means unset, and only sizes of 0 or more are applied.
     */
    public float editTextSize = -1, rightTextSize = -1;
    /**
     * This initializer runs after super(), so resources are available; an XML color overrides it.
     */
    public int rightTextColor = getResources().getColor(R.color.text_6);
    /**
     * Held as a long so that Long.MAX_VALUE can mark unset without clashing with any int color,
     * even 0 or -1; opaque black, -16777216 as an int, round-trips unchanged.
     */
    public long editTextColor = Long.MAX_VALUE;
    public int paddingStart = -1;
    public boolean keepDeleteVisible = false;

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, com.brimemex.dls.marble.R.styleable.SearchLayout);
        hint = ta.getString(4);
        background = ta.getDrawable(0);
        rightTextSize = ta.getDimension(7, -1);
        rightTextColor = ta.getColor(6, rightTextColor);
        if (ta.hasValue(2)) {
            // hasValue is checked first because the fallback of getColor could not be told apart
            // from a real color.
            editTextColor = (long) ta.getColor(2, 0);
        }
        // The int result widens to a float, so an unset size stays -1.
        editTextSize = ta.getDimensionPixelSize(5, -1);
        magnifierVisibility = ta.getInt(9, magnifierVisibility);
        paddingStart = (int) ta.getDimension(1, paddingStart);
        keepDeleteVisible = ta.getBoolean(3, keepDeleteVisible);
        ta.recycle();

        // attachToRoot is true, so contentView is this layout, and the findViewById on this below
        // searches the same tree.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        searchBox = contentView.findViewById(R.id.rl_searchBox);
        editBox = contentView.findViewById(R.id.rl_editBox);
        deleteIcon = contentView.findViewById(R.id.img_delete);
        magnifierIcon = contentView.findViewById(R.id.img_magnifier);
        rightTextView = contentView.findViewById(R.id.tv_right);
        editText = contentView.findViewById(R.id.et_search);
        imageSearchIcon = findViewById(R.id.img_search_image);

        deleteIcon.setOnClickListener(this);
        magnifierIcon.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        imageSearchIcon.setOnClickListener(this);
        if (background != null) editBox.setBackground(background);
        if (this.editTextSize >= 0) editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.editTextSize);
        if (this.rightTextSize >= 0) rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.rightTextSize);
        if (this.editTextColor != Long.MAX_VALUE) editText.setTextColor((int) this.editTextColor);
        rightTextView.setTextColor(rightTextColor);
        magnifierIcon.setVisibility(magnifierVisibility);
        if (paddingStart >= 0)
            editBox.setPadding(paddingStart, editBox.getPaddingTop(), editBox.getPaddingEnd(), editBox.getPaddingBottom());
        if (!TextUtils.isEmpty(hint)) editText.setHint(hint);
        editText.addTextChangedListener(textWatcher);
        // Focus is requested before the empty setText, so the watcher may already see the field as
        // focused. Both icons are then hidden and the magnifier disabled, and no listener is set
        // yet.
        editText.requestFocus();
        editText.setOnKeyListener(new SearchKeyListener(this));
        editText.setText("");
        editText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
    }

    public String getText() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns the same field as getEditText.
     */
    public EditText getExitTextView() {
        return editText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                editText.setText("");
                break;
            case R.id.img_magnifier:
                // A disabled view gets no click from touch, and the watcher disables the magnifier
                // on empty text, so a tap reaches onSearch only when there is text.
                if (this.listener != null) this.listener.onSearch(editText.getText().toString());
                break;
            case R.id.tv_right:
                if (listener != null) {
                    // This path always passes false.
                    listener.onRightClick(false);
                }
                break;
            case R.id.img_search_image:
                // The cast needs the layout's context to be an Activity.
                ChosePhotoActivity.actionStart((Activity) getContext());
                break;
        }
    }

    /**
     * As a field initializer, this runs before the constructor body even though it is declared
     * later, so it is ready when the constructor calls addTextChangedListener.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (editText.isFocused()) {
                if (!keepDeleteVisible) {
                    // While keepDeleteVisible is set, typing never changes the delete icon of a
                    // focused field.
                    deleteIcon.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
                }
                // Image search shows only on an empty, focused field with showImageSearch set;
                // typing "a" hides it.
                imageSearchIcon.setVisibility((TextUtils.isEmpty(getText()) && showImageSearch) ? View.VISIBLE : View.GONE);
            } else {
                deleteIcon.setVisibility(View.GONE);
                // When the field is unfocused, the flag alone decides, whatever the text.
                imageSearchIcon.setVisibility(showImageSearch ? View.VISIBLE : View.GONE);
            }

            // Empty text disables the magnifier, for example after the delete icon clears the
            // field.
            magnifierIcon.setEnabled(!TextUtils.isEmpty(charSequence));

            if (suppressTextCallback) {
                suppressTextCallback = false;
            } else {
                if (listener != null) listener.onTextChanged3(charSequence.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void setHint(String hint) {
        // The field keeps the last non-empty hint, but a null or empty hint is still passed to the
        // view and clears the hint it shows.
        if (!TextUtils.isEmpty(hint)) this.hint = hint;
        editText.setHint(hint);
    }

    public void setSearchLayoutListener(SearchLayoutListener listener) {
        this.listener = listener;
    }

    public void setText(String query) {
        editText.setText(query);
        // Moves the cursor after the last character; for "cat" the index is 3.
        editText.setSelection(editText.length());
    }

    public void setTextQuietly(String query) {
        // Set before setText because the watcher runs within that call.
        suppressTextCallback = true;
        setText(query);
    }

    /**
     * This class itself calls onTextChanged3, onSearch and onRightClick.
     */
    public interface SearchLayoutListener {
        void onTextChanged3(String s);

        void onSearch(String query);

        void onFocusChanged(boolean isFocus);

        void onRightClick(boolean isEdit);
    }


}
