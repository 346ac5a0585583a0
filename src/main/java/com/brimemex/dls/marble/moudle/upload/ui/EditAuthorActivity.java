/*
 * Edits a list of author names and returns them to the caller that started it for result with the
 * "authors" extra. initViews binds the views, creates one input per existing name (always at least
 * one) and registers the layout listener and suggestion adapter. Each input comes from
 * createInputLayout and gets its own AuthorInputChangeListener, which adds spare inputs and drives
 * the suggestion card through this activity's public fields. onLayoutChange records in
 * scrollOffset how far the scroll view's bottom shrank, and the listener subtracts that value when
 * sizing the card. Done collects the non-empty names in on-screen order, without repeats, and
 * returns them.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.ObservableScrollView;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;
import com.brimemex.dls.marble.other.viewgroup.FocusableInputLayout;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.common.n.ViewUtils;
import com.brimemex.dls.marble.common.n.WindowUtils;
import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;
import app.ui.calendar.LayoutUtils;
import app.util.CollectionUtils;
import app.util.ResUtils;
import app.search.suggestion.SearchSuggestionPresenter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class EditAuthorActivity extends BaseActivity implements View.OnLayoutChangeListener {

    @BindView(R.id.scrollView) public ObservableScrollView scrollView;
    @BindView(R.id.holdView) public View holdView;
    @BindView(R.id.inputContainer) public ViewGroup inputContainer;
    @BindView(R.id.cv_sug) public CardView cv_sug;
    @BindView(R.id.rv_sug) public RecyclerView rv_sug;
    @BindView(R.id.layout_root) public ViewGroup layout_root;

    /**
     * Source of suggestion lists for typed text; created in initDatas and queried by
     * AuthorInputChangeListener.
     */
    public SearchSuggestionPresenter searchModel;

    /**
     * Minimum change of the scroll view's bottom, in pixels, that onLayoutChange treats as the
     * keyboard showing or hiding; smaller shifts are ignored.
     */
    public  int                        minKeyboardDelta  = 100;
    /**
     * How far the scroll view's bottom last shrank, reset to 0 when it grows back; subtracted from
     * the screen height when sizing cv_sug.
     */
    public  int                        scrollOffset      = 0;
    public  int                        statusBarHeight   = 0;
    public  List<String>               authors;
    /**
     * Height of one suggestion row in pixels; the card's natural height is the result count ×
     * itemHeight.
     */
    public  int                        itemHeight        = ResUtils.roundDpToPx(25f);
    /**
     * Backing list handed to suggestionAdapter; AuthorInputChangeListener clears and refills it in
     * place rather than replacing it, so the adapter keeps seeing the same list.
     */
    public  List<SearchRelatedInfo>    searchResults     = new ArrayList<>();
    public  SimpleAdapter<SearchRelatedInfo> suggestionAdapter = new SimpleAdapter<SearchRelatedInfo>(R.layout.item_sug_text, searchResults) {
        @Override
        public void convert(RecyclerViewHolder holder, final SearchRelatedInfo sItem, int position) {
            // Rows are left unbound until some input has reported a text change; before that,
            // focusedInput is null.
            if (focusedInput == null) return;
            holder.setSpanText(R.id.tv_sug, sItem.getName(), focusedInput.getText(), ResUtils.getColor(R.color.themecolor));
            View.OnClickListener clickListener = new SuggestionClickListener(this,sItem);

            holder.itemView.setOnClickListener(clickListener);
        }
    };
    /**
     * The input whose text last changed; set by AuthorInputChangeListener.onTextChanged2 and read
     * when suggestion rows are bound.
     */
    public  FocusableInputLayout focusedInput;

//-----------------------------------------------页面初始化方法--------------------------------------------------------------

    public static void actionStart(Object caller, int requestCode, ArrayList<String> authors) {
        // Starts for result from either an Activity or a Fragment, so the result returns to that
        // caller. Any other caller starts nothing.
        if (caller instanceof Activity) {
            Activity activity = (Activity) caller;
            Intent intent = new Intent(activity, EditAuthorActivity.class);
            intent.putStringArrayListExtra("authors", authors);
            activity.startActivityForResult(intent, requestCode);
        } else if (caller instanceof Fragment) {
            Fragment fragment = (Fragment) caller;
            Intent intent = new Intent(fragment.getContext(), EditAuthorActivity.class);
            intent.putStringArrayListExtra("authors", authors);
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_upload_edit_author;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // Subtracted, together with scrollOffset, when computing how tall cv_sug may be.
        statusBarHeight = WindowUtils.getStatusBarHeight(this);
        searchModel = new SearchSuggestionPresenter();
        // Null when the extra was not supplied; initViews guards with CollectionUtils.isCollectionEmpty.
        authors = getIntent().getStringArrayListExtra("authors");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Binds the view fields and click handlers by hand; they stay null until this runs, so
        // every createInputLayout call below depends on it.
        new EditAuthorActivity_ViewBinding(this, getWindow().getDecorView());
        // The first input always exists and carries this hint. Existing names fill it first, and
        // each further name gets a new input with the default hint.
        FocusableInputLayout iLayout = createInputLayout("请输入作者姓名");
        if (!CollectionUtils.isCollectionEmpty(authors)) {
            for (int i = 0; i < authors.size(); i++) {
                if (i == 0) {
                    iLayout.setTextQuietly(authors.get(i));
                } else {
                    createInputLayout(null).setTextQuietly(authors.get(i));
                }
            }
        }

        // Scroll view layout changes are handled by this activity's onLayoutChange.
        scrollView.addOnLayoutChangeListener(this);

        rv_sug.setLayoutManager(new LinearLayoutManager(this));
        rv_sug.setAdapter(suggestionAdapter);
    }


//-----------------------------------------------点击事件---------------------------------------------------------------------

    @OnClick({R.id.img_cancel, R.id.tv_done})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cancel:
                // Cancel finishes without calling setResult, so the caller receives
                // RESULT_CANCELED.
                finish();
                break;

            case R.id.tv_done:
                // The LinkedHashSet drops repeated names while keeping on-screen order; for
                // example, inputs "A", "", "B", "A" give [A, B].
                LinkedHashSet<String> set = new LinkedHashSet<>();
                for (int i = 0; i < inputContainer.getChildCount(); i++) {
                    if (!(inputContainer.getChildAt(i) instanceof FocusableInputLayout)) {
                        continue;
                    }
                    FocusableInputLayout inputLayout = (FocusableInputLayout) inputContainer.getChildAt(i);
                    if (!TextUtils.isEmpty(inputLayout.getText())) {
                        set.add(inputLayout.getText());
                    }
                }
                Intent intent = new Intent();
                // Stored as a Serializable LinkedHashSet rather than a string array list, so the
                // receiver has to read it as a Serializable extra.
                intent.putExtra("authors", set);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

//-----------------------------------------------输入框搜索---------------------------------------------------------------


    /**
     * 创建一个作者输入框并加入输入容器，hint为空时使用默认提示
     */
    public final FocusableInputLayout createInputLayout(String hint) {
        FocusableInputLayout layout = new FocusableInputLayout(EditAuthorActivity.this);
        app.util.ViewUtils.setViewSize(layout, -2, -1);
        // A 24 dp top margin separates each new input from the one above it.
        LayoutUtils.setMarginsIfChanged(layout, 0, ResUtils.roundDpToPx(24f), 0, 0);
        // A null or empty hint falls back to the co-author prompt; among the calls shown, only the
        // first input created in initViews passes its own hint.
        if (TextUtils.isEmpty(hint)) {
            layout.setHint("如有共同作者,请输入其他作者姓名");
        } else {
            layout.setHint(hint);
        }

        layout.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);//键盘上显示完成按钮
        layout.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's done action hides suggestions and removes the scroll listener;
                // returning false leaves the event unconsumed, so the default action handling
                // still runs.
                cv_sug.setVisibility(View.GONE);
                scrollView.setScrollChangedListener(null); //完成后移除滚动监听
                return false;
            }
        });


        // Each input gets its own listener bound to it, which is how focus and text events know
        // which layout they came from.
        layout.setInputChangeListener(new AuthorInputChangeListener(EditAuthorActivity.this,layout));

        // Appended at the end, so inputs appear in creation order, and the done button reads them
        // in that order.
        inputContainer.addView(layout);
        return layout;
    }



//-----------------------------------------------布局监听---------------------------------------------------------------------


    /**
     * 整体布局监听，根据键盘弹出或收起记录偏移量，并调整建议框和占位view的高度
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom that shrank by more than minKeyboardDelta stores the shrink as scrollOffset,
        // e.g. 1800 → 1000 gives 800; zero values, such as the first layout, are ignored.
        if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > minKeyboardDelta) {

            scrollOffset = Math.abs(bottom - oldBottom);
        } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > minKeyboardDelta) {
            // Growing back resets the offset and resizes the card from its own window position,
            // e.g. min(1920 − 60 − 0 − 900, 8 × 75) = 600, then collapses holdView to 0, undoing
            // the height set on focus.
            scrollOffset = 0;

            int[] leftLocation = new int[2];
            cv_sug.getLocationInWindow(leftLocation);
            int calculatedHeight = WindowUtils.getScreenHeight() - statusBarHeight - scrollOffset - leftLocation[1];
            int realHeight = searchResults.size() * itemHeight;
            int targetHeight = calculatedHeight > realHeight ? realHeight : calculatedHeight;
            ViewUtils.setHeight(cv_sug,targetHeight);
            ViewUtils.setHeight(holdView, 0);

        }
    }

}
