/*
 * Listens to one author input and keeps the editor usable. When an input gains focus, it prunes or
 * adds inputs in the activity's inputContainer so that a blank one is available, then grows
 * holdView after a delay and scrolls the focused input toward the top. On text change it records
 * the input as the activity's focusedInput and asks searchModel for suggestions. Matching results
 * refill the shared searchResults list, and cv_sug is sized and shown. It reads and writes many
 * public fields of EditAuthorActivity, so that activity's views must already be bound.
 */
package com.brimemex.dls.marble.moudle.upload.ui;

import android.text.TextUtils;
import android.view.View;

import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;
import com.brimemex.dls.marble.other.viewgroup.FocusableInputLayout;

import app.main.home.page.search.suggest.listener.SuggestionScrollListener;
import app.netrx.BaseObserver;
import app.ui.calendar.LayoutUtils;
import app.util.CollectionUtils;
import app.util.LogUtils;
import app.util.ResUtils;
import com.brimemex.dls.marble.common.n.ViewUtils;
import com.brimemex.dls.marble.common.n.WindowUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

class AuthorInputChangeListener implements FocusableInputLayout.InputChangeListener {

    /**
     * The single input this listener was created for; all focus and text events refer to it.
     */
    private FocusableInputLayout layout;
    private EditAuthorActivity activity;
    public AuthorInputChangeListener(EditAuthorActivity activity,FocusableInputLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            //判断来添加输入框,确保必然会有空的输入框被聚焦
            ArrayList<FocusableInputLayout> its = new ArrayList<>();
            // Only FocusableInputLayout children are counted as inputs; any other child of
            // inputContainer is skipped.
            for (int i = 0; i < activity.inputContainer.getChildCount(); i++) {
                if (!(activity.inputContainer.getChildAt(i) instanceof FocusableInputLayout)) {
                    continue;
                }
                FocusableInputLayout tempLayout = (FocusableInputLayout) activity.inputContainer.getChildAt(i);
                if (TextUtils.isEmpty(tempLayout.getText())) {
                    its.add(tempLayout);
                }
            }
            // For example, with three inputs of which only the focused one is empty, a fourth
            // blank input is appended below it.
            if (CollectionUtils.isCollectionEmpty(its) || (its.size() == 1 && its.get(0) == layout)) { //如果已经是最后一个输入框被聚焦，或者所有的都输入了。那就再添加一个（自动）
                activity.createInputLayout(null);
            } else if (its.size() >= 2) { //如果空输入框有2个及以上，那就只保留最后一个，其他的全都移除
                // Removes every empty input except the last one in child order, so the one kept
                // need not be the focused input.
                for (int i = 0; i < its.size() - 1; i++) {
                    activity.inputContainer.removeView(its.get(i));
                }
            }

            //当输入框被聚焦的时候，调整布局，目的是要使输入框能够显示在第一行，并且下方出现一个suggenstion
            activity.scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // needHeight = container top + input top − 100 + scroll view height. For
                    // example, 300 + 500 − 100 + 1200 = 1900. Being posted 200 ms later, this
                    // reads positions after the add or remove above rather than during this call.
                    int scrollviewH = activity.scrollView.getHeight();
                    int topH = layout.getTop();
                    int needHeight = activity.inputContainer.getTop() + topH - 100 + scrollviewH;

                    LogUtils.debug("20180310", "设置：scrollView高度:" + activity.scrollView.getHeight() + " inpout的top:" + (activity.inputContainer.getTop() + layout.getTop()) + "holdView的needHeight:" + needHeight);

                    ViewUtils.setHeight(activity.holdView, needHeight);
                    // A second post, even with zero delay, runs the scroll on a later message,
                    // after the holdView height change has been applied.
                    activity.scrollView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.debug("20180310", "needScroll：scrollView的高度" + activity.scrollView.getHeight() + " 内部content的高度：");

                            // Target y is the container top + the input's bottom − its measured
                            // height − 100, which is the input's top less 100 when bottom − top
                            // matches the measured height; for example, 300 + 560 − 60 − 100 =
                            // 700.
                            activity.scrollView.scrollTo(0, activity.inputContainer.getTop() + layout.getBottom() - layout.getMeasuredHeight() - 100);
                        }
                    }, 0);
                }
            }, 200);
        }
    }

    @Override
    public void onTextChanged2(final String text) {
        // Set before the empty check, so the suggestion adapter binds rows against this input even
        // when the text was cleared.
        activity.focusedInput = layout;
        if (!TextUtils.isEmpty(text)) {
            // Results are observed on the main thread, and the subscription is dropped when the
            // activity is destroyed.
            activity.searchModel.getSuggestion(text, 0, null).observeOn(AndroidSchedulers.mainThread()).compose(activity.<List<SearchRelatedInfo>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new BaseObserver<List<SearchRelatedInfo>>() {
                @Override
                public void onNext(List<SearchRelatedInfo> searchRelatedInfos) {
                    // Applied only if the list is non-empty and the input still holds the queried
                    // text, so a late reply for an older string is ignored. An empty reply leaves
                    // the previous list and card untouched.
                    if (!CollectionUtils.isCollectionEmpty(searchRelatedInfos) && layout.getText().equals(text)) {
                        activity.searchResults.clear();
                        activity.searchResults.addAll(searchRelatedInfos);
                        activity.suggestionAdapter.notifyDataSetChanged();
                        //设置建议框的位置和高度并显示
                        LayoutUtils.setMarginsIfChanged(activity.cv_sug, ResUtils.roundDpToPx(2f), activity.inputContainer.getTop() + layout.getBottom(), ResUtils.roundDpToPx(2f), ResUtils.roundDpToPx(2f));

                        int[] leftLocation = new int[2];
                        layout.getLocationInWindow(leftLocation);
                        // Height left below the input is the screen height − status bar −
                        // scrollOffset − the input's y in the window; for example, 1920 − 60 − 800
                        // − 600 = 460.
                        int calculatedHeight = WindowUtils.getScreenHeight() - activity.statusBarHeight - activity.scrollOffset - leftLocation[1];
                        int realHeight = activity.searchResults.size() * activity.itemHeight;
                        // The card takes the smaller of the room left and the height of all rows;
                        // for example, 460 against 5 × 75 = 375 gives 375.
                        int targetHeight = calculatedHeight > realHeight ? realHeight : calculatedHeight;
                        LogUtils.debug("20180310", "sug锚点的location:" + leftLocation[1] + " 锚点的top:" + layout.getTop());

                        ViewUtils.setHeight(activity.cv_sug,targetHeight);
                        activity.cv_sug.setVisibility(View.VISIBLE);

                        // The scroll listener is installed only while the card is shown; it is
                        // cleared again when the text becomes empty or the editor action fires.
                        activity.scrollView.setScrollChangedListener(new SuggestionScrollListener(activity));

                    }
                }
            });

        } else {
            // Empty text hides the card and drops the scroll listener, but leaves searchResults as
            // it was.
            activity.cv_sug.setVisibility(View.GONE);
            activity.scrollView.setScrollChangedListener(null);
        }
    }
}
