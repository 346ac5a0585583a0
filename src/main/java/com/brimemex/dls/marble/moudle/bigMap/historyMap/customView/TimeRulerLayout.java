/*
 * Hosts a year picker that moves between a year-entry state (HIDDEN), PARTIAL and FULL. It
 * inflates a ruler, a year label with previous and next arrows, a year text field, an AD/BC switch
 * and a done button. setYear, applyYear and setCurrentYear keep selectedYear, the ruler and the
 * label in step. Years are signed ints from minYear to the current calendar year, with no year 0;
 * the typed digits take their sign from the switch. Every state change goes through changeStatus,
 * which sets margins, the keyboard and control fades and then reports the old and new state to the
 * listener.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.customView;

import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.KeyboardUtils;
import app.util.ViewUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.brimemex.dls.marble.R;

import androidx.annotation.Nullable;

import com.bratelor.dls.marble.basesdk.utils.softinput.KeyboardStatusDetector;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeRulerLayout extends VerticalGestureFrameLayout {

    public static final int ANIM_DURATION = 200;

    /**
     * Offsets used by changeStatus: PARTIAL pulls the layout down by PARTIAL_HEIGHT, FULL by the
     * sum of all three (60 + 70 + 40 = 170 dp), and year entry uses no offset.
     */
    public static final int PARTIAL_HEIGHT = DisplayUtils.dpToPx(60.0F);
    public static final int YEAR_HEIGHT = DisplayUtils.dpToPx(70.0F);
    public static final  int BUTTON_HEIGHT = DisplayUtils.dpToPx(40.0F);

    public ViewGroup yearLayout;
    public TimeRulerView timeRulerView;
    public TextView yearText;
    public TextView yearStrText;
    public EditText yearEditText;
    public ImageView preYearImage;
    public ImageView nextYearImage;
    public TextView doneText;
    public ADBCSwitcher adbcSwitcher;

    public TimeRulerListener listener;

    /**
     * Match the arrow visibility set in setCurrentYear. The fade helpers read them, so an arrow at
     * a bound is left out of the fades.
     */
    public boolean hasPrevYear;
    public boolean hasNextYear;

    public final List<Integer> territoryYears = new ArrayList<>();

    @Retention(RetentionPolicy.SOURCE)
    public @interface TimeRulerStatus {
        int UNSET = -1;
        int HIDDEN = 0;
        int PARTIAL = 1;
        int FULL = 2;
    }

    /**
     * The range is fixed when the view is built: maxYear is the calendar year at that moment, and
     * initViews passes both bounds to the ruler.
     */
    public final int minYear = -3760;
    public final int maxYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * Starts as UNSET. changeStatus treats UNSET specially only when the target is PARTIAL: it
     * sets the offset without animation and fades the controls in.
     */
    public int timeRulerStatus = TimeRulerStatus.UNSET;

    public int selectedYear = 1949;
    
    public TimeRulerLayout(Context context) {
        this(context, null);
    }

    public TimeRulerLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeRulerLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public int getTimeRulerStatus() {
        return timeRulerStatus;
    }

    /**
     * Valid means a non-empty int whose signed value, the digits times the switch status, lies in
     * [minYear, maxYear] and is not 0. For example, "3000" with BC gives -3000 and passes, while
     * with AD it gives 3000 and fails as long as the current year is below 3000. "3761" with BC
     * gives -3761 and fails. Text that does not parse returns false.
     */
    public final boolean isInputValid() {
        if (TextUtils.isEmpty(yearEditText.getText())) {
            return false;
        }
        try {
            final int year = Integer.parseInt(yearEditText.getText().toString()) * adbcSwitcher.getADBCStatus();
            return (year >= minYear && year <= maxYear && year != 0);
        } catch (Exception e) {
            return false;
        }
    }

    public final void notifyStateChange(int oldStatus, int newStatus) {
        if (listener != null) {
            listener.onStateChange(oldStatus, newStatus);
        }
    }

    public final void initViews() {
        // Inflating with attachToRoot true makes the layout's views children of this one, which is
        // why the findViewById calls below are made on this.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_timeruler, this, true);

        timeRulerView = findViewById(R.id.timeRulerView);
        yearEditText = findViewById(R.id.et_year);
        yearLayout = findViewById(R.id.layout_year);
        yearText = findViewById(R.id.tv_year);
        yearStrText = findViewById(R.id.tv_yearStr);
        preYearImage = findViewById(R.id.img_preYear);
        nextYearImage = findViewById(R.id.img_nextYear);
        doneText = findViewById(R.id.tv_done);
        adbcSwitcher = findViewById(R.id.adbcswitcher);

        yearLayout.setOnClickListener(clickListener);
        doneText.setOnClickListener(clickListener);
        preYearImage.setOnClickListener(clickListener);
        nextYearImage.setOnClickListener(clickListener);
        yearEditText.setOnEditorActionListener(this::onEditorAction);
        yearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputed on every edit, so the done button is enabled only while the text is a
                // valid year.
                doneText.setEnabled(isInputValid());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The switch flips the sign of the typed year, so a change to it re-checks the done button
        // as well.
        adbcSwitcher.setADBCSwitchListener(TimeRulerLayout.this::onAdbcStatusChanged);

        timeRulerView.setMinYear(minYear);
        timeRulerView.setMaxYear(maxYear);
        timeRulerView.setOnYearSelectedListener(TimeRulerLayout.this::onYearPicked);

        // A swipe down leaves year entry for PARTIAL and is ignored in other states; a swipe up
        // enters year entry from any state.
        setOnVerticalChangeListener(new OnVerticalChangeListener() {
            @Override
            public void onSwipeDown() {
                if (timeRulerStatus == TimeRulerStatus.HIDDEN) {
                    changeStatus(TimeRulerStatus.PARTIAL);
                }
            }

            @Override
            public void onSwipeUp() {
                changeStatus(TimeRulerStatus.HIDDEN);
            }
        });

        // Runs after the TextWatcher is attached, so the watcher fires and the done button starts
        // disabled.
        yearEditText.setText("");
    }

    public final OnClickListener clickListener = new OnClickListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_nextYear:
                    // 没有公元0年，公元前1年的下一年是公元1年
                    if (selectedYear == -1) {
                        setYear(1, true);
                    } else {
                        setYear(selectedYear + 1, true);
                    }
                    break;
                case R.id.img_preYear:
                    // Mirror of the next-year rule: the year before 1 is -1. setYear ignores a
                    // step past minYear or maxYear, so at a bound the label and ruler stay where
                    // they are.
                    if (selectedYear == 1) {
                        setYear(-1, true);
                    } else {
                        setYear(selectedYear - 1, true);
                    }
                    break;
                // Tapping the year label opens year entry.
                case R.id.layout_year:
                    changeStatus(TimeRulerStatus.HIDDEN);
                    break;
                case R.id.tv_done:
                    try {
                        // The signed typed year goes to applyYear, which scrolls the ruler
                        // smoothly and ignores out-of-range values, and the layout then returns to
                        // PARTIAL. If parsing fails, the stack trace is printed and the state
                        // stays as it was.
                        applyYear(Integer.parseInt(yearEditText.getText().toString())
                                * adbcSwitcher.getADBCStatus());
                        changeStatus(TimeRulerStatus.PARTIAL);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    /**
     * The IME done action applies the year only when it is valid and, unlike the done button, does
     * not change state. Returning false leaves the action unconsumed.
     */
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (isInputValid()) {
                applyYear(Integer.parseInt(yearEditText.getText().toString()) * adbcSwitcher.getADBCStatus());
            }
        }
        return false;
    }

    public final void onAdbcStatusChanged(@ADBCSwitcher.ADBCStatus int status) {
        doneText.setEnabled(isInputValid());
    }

    /**
     * The ruler is given this layout's own territoryYears list, not the caller's list.
     */
    public void setAllTerritoryYears(List<Integer> territoryYears) {
        CollectionUtils.copyCollection(territoryYears, this.territoryYears);
        timeRulerView.setMarkYears(this.territoryYears);
    }

    /**
     * A null detector is ignored, and keyboard visibility changes are then not observed.
     */
    public void setKeyboardStatusDetector(KeyboardStatusDetector keyboardStatusDetector) {
        if (keyboardStatusDetector != null) {
            keyboardStatusDetector.setListener(TimeRulerLayout.this::onKeyboardVisibilityChanged);
        }
    }

    public final void onKeyboardVisibilityChanged(boolean visible, int keyboardHeight) {
        if (!visible && timeRulerStatus != TimeRulerStatus.FULL) {
            // Hiding the keyboard leaves input mode. This is a no-op when already PARTIAL or FULL.
            changeStatus(TimeRulerStatus.PARTIAL);
        }
    }

    public void setListener(TimeRulerListener listener) {
        this.listener = listener;
    }

    public void setTimeRulerStatus(int timeRulerStatus) {
        changeStatus(timeRulerStatus);
    }

    /**
     * Called when a year is picked on the ruler. Only selectedYear, the label, the arrows and the
     * listener are updated; no scroll request goes back to the ruler.
     */
    public final void onYearPicked(int year) {
        if (year >= minYear && year <= maxYear) {
            setCurrentYear(year);
        }
    }

    public void setYear(int year) {
        setYear(year, false);
    }

    /**
     * Years out of range are ignored silently. smooth is passed on to the ruler, and the
     * one-argument form always passes false.
     */
    public void setYear(int year, boolean smooth) {
        if (year < minYear || year > maxYear) {
            return;
        }
        timeRulerView.scrollToYear(year, smooth);
        yearText.setText(String.valueOf(year));
        setCurrentYear(year);
    }

    /**
     * Like setYear, but always scrolls smoothly; used for typed input from the done button and the
     * IME action.
     */
    public final void applyYear(int year) {
        if (year < minYear || year > maxYear) {
            return;
        }
        timeRulerView.scrollToYear(year, true);
        setCurrentYear(year);
    }

    /**
     * Every year change ends here. Arrows at a bound become INVISIBLE, which keeps their space in
     * the layout. The listener is called on every call, even when the year is unchanged.
     */
    public final void setCurrentYear(int year) {
        selectedYear = year;
        yearText.setText(String.valueOf(year));
        if (year >= maxYear) {
            hasNextYear = false;
            nextYearImage.setVisibility(INVISIBLE);
        } else {
            hasNextYear = true;
            nextYearImage.setVisibility(VISIBLE);
        }
        if (year <= minYear) {
            hasPrevYear = false;
            preYearImage.setVisibility(INVISIBLE);
        } else {
            hasPrevYear = true;
            preYearImage.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onYearChanged(year);
        }
    }

    @SuppressLint("SwitchIntDef")
    public final void changeStatus(@TimeRulerStatus int target) {
        // Moving to the current state does nothing, so listeners see only real transitions.
        if (timeRulerStatus == target) {
            return;
        }
        switch (target) {
            case TimeRulerStatus.PARTIAL:
                // From UNSET the offset is set without animation and the controls fade in. From
                // year entry the keyboard is hidden first and no fade is started here.
                if (timeRulerStatus == TimeRulerStatus.UNSET) {
                    ViewUtils.setViewMargins(this, 0, 0, 0, -PARTIAL_HEIGHT);
                    fadeInControls(ANIM_DURATION);
                } else if (timeRulerStatus == TimeRulerStatus.HIDDEN) {
                    KeyboardUtils.hideKeyboard(yearEditText.getWindowToken());
                    ViewUtils.setViewMargins(this, 0, 0, 0, -PARTIAL_HEIGHT);
                } else if (timeRulerStatus == TimeRulerStatus.FULL) {
                    AnimUtils.animateMargin(this, -PARTIAL_HEIGHT, ANIM_DURATION, AnimUtils.Direction.BOTTOM);
                    fadeInControls(ANIM_DURATION);
                }
                break;
            // FULL animates to the largest offset and fades the year controls out. From UNSET
            // there is no branch, so only the state and the listener change.
            case TimeRulerStatus.FULL:
                if (timeRulerStatus == TimeRulerStatus.HIDDEN) {
                    KeyboardUtils.hideKeyboard(yearEditText.getWindowToken());
                    AnimUtils.animateMargin(this, -(PARTIAL_HEIGHT + YEAR_HEIGHT + BUTTON_HEIGHT), ANIM_DURATION, AnimUtils.Direction.BOTTOM);
                    fadeOutControls(ANIM_DURATION);
                } else if (timeRulerStatus == TimeRulerStatus.PARTIAL) {
                    AnimUtils.animateMargin(this, -(PARTIAL_HEIGHT + YEAR_HEIGHT + BUTTON_HEIGHT), ANIM_DURATION, AnimUtils.Direction.BOTTOM);
                    fadeOutControls(ANIM_DURATION);
                }
                break;
            case TimeRulerStatus.HIDDEN:
                // 进入年份输入：清空输入并重置为公元
                yearEditText.setText("");
                adbcSwitcher.setAdbcStatus(ADBCSwitcher.ADBCStatus.AD, false);
                // Coming from FULL, the controls that FULL faded out are faded back in with 0 as
                // the delay before the keyboard is shown. In both branches the offset is set to 0
                // without animation.
                if (timeRulerStatus == TimeRulerStatus.PARTIAL) {
                    KeyboardUtils.showKeyboard(yearEditText);
                    ViewUtils.setViewMargins(this, 0, 0, 0, 0);
                } else if (timeRulerStatus == TimeRulerStatus.FULL) {
                    fadeInControls(0);
                    KeyboardUtils.showKeyboard(yearEditText);
                    ViewUtils.setViewMargins(this, 0, 0, 0, 0);
                }
                break;
        }
        // The listener runs before timeRulerStatus is assigned, so inside onStateChange
        // getTimeRulerStatus still returns the old state.
        notifyStateChange(timeRulerStatus, target);
        timeRulerStatus = target;
    }

    /**
     * The same delay goes to every alpha animation. Arrows flagged as unavailable are skipped, so
     * their alpha is left as it is.
     */
    public final void fadeInControls(int delay) {
        if (hasPrevYear) {
            AnimUtils.animateAlphaFromCurrent(preYearImage, 1.0F, delay);
        }
        if (hasNextYear) {
            AnimUtils.animateAlphaFromCurrent(nextYearImage, 1.0F, delay);
        }
        AnimUtils.animateAlphaFromCurrent(yearLayout, 1.0F, delay);
        AnimUtils.animateAlphaFromCurrent(yearText, 1.0F, delay);
        AnimUtils.animateAlphaFromCurrent(yearStrText, 1.0F, delay);
    }

    public final void fadeOutControls(int delay) {
        if (hasPrevYear) {
            AnimUtils.animateAlphaFromCurrent(preYearImage, 0.0F, delay);
        }
        if (hasNextYear) {
            AnimUtils.animateAlphaFromCurrent(nextYearImage, 0.0F, delay);
        }
        AnimUtils.animateAlphaFromCurrent(yearLayout, 0.0F, delay);
        AnimUtils.animateAlphaFromCurrent(yearText, 0.0F, delay);
        AnimUtils.animateAlphaFromCurrent(yearStrText, 0.0F, delay);
    }

    /**
     * onYearChanged fires from setCurrentYear on every year set, and onStateChange fires from
     * changeStatus on every real transition.
     */
    public interface TimeRulerListener {
        void onYearChanged(int year);
        void onStateChange(@TimeRulerStatus int oldStatus, @TimeRulerStatus int newStatus);
    }
}
