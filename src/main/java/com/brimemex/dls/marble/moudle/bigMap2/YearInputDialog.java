/*
 * A full-screen dialog for typing a year and choosing AD or BC, which hands the signed year to a
 * YearConfirmListener on confirm. The text field holds the absolute value and isAd holds the sign:
 * setYear splits a year into the two, and getYearValue joins them back. A layout listener on the
 * decor view tracks whether the soft keyboard is up, and the dialog dismisses itself once the
 * keyboard goes down; tapping the dialog view also dismisses it. show registers the dialog with
 * EventBus and dismiss unregisters it, so background events reach it only between those two calls.
 */
package com.brimemex.dls.marble.moudle.bigMap2;

import app.util.DisplayUtils;
import app.util.KeyboardUtils;
import app.util.ResUtils;

import activity.AppEvents;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.brimemex.dls.marble.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YearInputDialog extends AppCompatDialog {
    public EditText yearInput;
    public View switcher;
    public TextView adTextView;
    public TextView bcTextView;

    /**
     * Height of the visible display frame, measured on the first layout change and then kept; 0
     * means not yet measured.
     */
    public int windowHeight = 0;
    /**
     * True after a layout at a height other than windowHeight, so onLayoutChange can tell that the
     * keyboard has just closed.
     */
    public boolean keyboardVisible = false;

    public YearConfirmListener listener = null;

    /**
     * Last year passed to setYear, signed, with negative values for BC.
     */
    public int year = 0;
    /**
     * Sign of the year: true for AD, false for BC; flipped by the switcher and set from the year's
     * sign by setYear.
     */
    public boolean isAd = true;

    /**
     * The running switch animation, kept so that the next setAdMode can cancel it.
     */
    public ObjectAnimator switchAnimator = null;


    public YearInputDialog(Context context){
        super(context, R.style.yearInputDialog);
        initViews();
        configureWindow();
    }

    private void configureWindow(){
        Window window = this.getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();

        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attr);
        this.setCancelable(true);

        // Asks for the soft keyboard whenever the window gets focus, which the keyboard-driven
        // dismissal in onLayoutChange relies on.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(){
        setContentView(R.layout.dialog_bigmap_yearinput);
        yearInput = findViewById(R.id.et_year);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        View adbcSwitcher = findViewById(R.id.adbcSwitcher);
        switcher = findViewById(R.id.switcher);

        adTextView = findViewById(R.id.tv_AD);
        bcTextView = findViewById(R.id.tv_BC);

        // Selecting all on focus lets typing replace the shown year at once.
        yearInput.setSelectAllOnFocus(true);

        if(adbcSwitcher != null){
            adbcSwitcher.setOnTouchListener(this::onSwitcherTouch);
        }
        if(tvConfirm != null){
            tvConfirm.setOnClickListener(this::onConfirmClick);
        }

        this.setOnDismissListener(this::onDismissed);

        final View layout = getWindow().getDecorView();

        View dialogView = findViewById(R.id.dialog);
        if(dialogView != null) {dialogView.setOnClickListener(this::onDialogClick);}

        // Each layout pass of the decor view goes to onLayoutChange, which compares the decor
        // height with the measured window height.
        layout.addOnLayoutChangeListener(((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> onLayoutChange(layout, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)));
        KeyboardUtils.showKeyboard(yearInput);
        // year is still 0 here, so the field starts as "0" in AD mode.
        setYear(year);
    }

    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        super.dismiss();
    }

    /**
     * Returns the typed number with the sign of the AD/BC mode, so "551" in BC mode gives -551;
     * text that does not parse as an int, such as an empty field, counts as 0.
     */
    public final int getYearValue(){
        int ret = 0;
        try {
             ret = Integer.parseInt(yearInput.getText().toString());
        } catch (Exception e){
            e.printStackTrace();
        }
        if(isAd()){
            return ret;
        }
        return -ret;
    }

    public final boolean isAd(){
        return isAd;
    }

    /**
     * Clears the keyboard flag when the app goes to the background, so a full-height layout that
     * may follow does not dismiss the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppear(AppEvents.BackgroundEvent ev){
        keyboardVisible = false;
    }

    /**
     * Toggles the mode on ACTION_DOWN only, so one tap flips it once; returning true consumes
     * every event of the gesture.
     */
    public final boolean onSwitcherTouch(View view, MotionEvent ev){
        switch (ev.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                setAdMode(!isAd(), true);
                break;
        }

        return true;
    }

    /**
     * Passes the signed year to the listener; the dialog itself stays open.
     */
    public final void onConfirmClick(View view){
        if(listener != null){
            listener.onConfirm(getYearValue());
        }
    }

    /**
     * Resets the flag so that a later show starts with the keyboard counted as hidden.
     */
    public final void onDismissed(DialogInterface dialog){
        keyboardVisible = false;
    }

    @Override
    public void show(){
        EventBus.getDefault().register(this);
        super.show();
    }

    public final void onDialogClick(View dialogView){
        dismiss();
    }

    /**
     * A decor height equal to windowHeight counts as keyboard hidden, and any other height counts
     * as shown. Going from shown to hidden dismisses the dialog, so closing the keyboard closes
     * it; while the flag is still false, a full-height layout only records the state.
     */
    public final void onLayoutChange(View layout, View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom){
        if(windowHeight == 0) {
            Rect rc = new Rect();
            layout.getWindowVisibleDisplayFrame(rc);
            windowHeight = rc.bottom - rc.top;
        }

        if(layout.getHeight() == windowHeight){

            if(keyboardVisible){
                dismiss();
            }
            keyboardVisible = false;
        } else {
            keyboardVisible = true;
        }
    }

    /**
     * Moves the switcher to 0 px for AD or 47 dp for BC and marks the active label with
     * text_color_important and the other with text_color_hint. Without animation both happen at
     * once; with animation the labels are recoloured when the slide ends.
     */
    public final void setAdMode(boolean isAd, boolean animate){
        this.isAd = isAd;
        // Cancelling first stops an earlier slide from competing for translationX.
        if(switchAnimator != null){
            switchAnimator.cancel();
        }
        int dest = isAd? 0 : DisplayUtils.dpToPx(47F);
        if(animate){
            // The slide starts from the current translation, so an interrupted slide continues
            // from where it stopped.
            switchAnimator = ObjectAnimator.ofFloat(switcher, "translationX", switcher.getTranslationX(), dest).setDuration(300);
            switchAnimator.addListener(new Animator.AnimatorListener(){

                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // reads the current mode, which may have changed since this animation started
                    adTextView.setTextColor(ResUtils.getColor(YearInputDialog.this.isAd ? R.color.text_color_important : R.color.text_color_hint));
                    bcTextView.setTextColor(ResUtils.getColor(YearInputDialog.this.isAd ? R.color.text_color_hint : R.color.text_color_important));
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            switchAnimator.start();
        } else {
            switcher.setTranslationX(dest);
            adTextView.setTextColor(ResUtils.getColor(isAd ? R.color.text_color_important : R.color.text_color_hint));
            bcTextView.setTextColor(ResUtils.getColor(isAd? R.color.text_color_hint : R.color.text_color_important));
        }


    }

    /**
     * Stores the signed year, shows its absolute value and sets the mode without animation, with 0
     * and above as AD; setYear(-551) shows "551" in BC mode. When the views do not yet exist, it
     * only stores the year.
     */
    public void setYear(int year){
        this.year = year;
        if(yearInput == null) return;
        yearInput.setText(String.valueOf(Math.abs(year)));
        yearInput.selectAll();
        setAdMode(year >= 0, false);
    }

    public void setListener(YearConfirmListener listener) {
        this.listener = listener;
    }

    public interface YearConfirmListener{
        void onConfirm(int year);
    }
}
