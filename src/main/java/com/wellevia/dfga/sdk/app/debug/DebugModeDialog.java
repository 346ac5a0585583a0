/*
 * Shows a fixed-size white dialog with rounded corners, a title and two buttons, asking whether to
 * turn on debug mode. onCreate inflates the layout, then bindViews makes this dialog the click
 * listener of both buttons, and onClick passes the tapped button on to the ActionListener set
 * through setListener. The dialog never closes itself: the listener receives the dialog and
 * decides whether to cancel it.
 */
package com.wellevia.dfga.sdk.app.debug;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import app.common.util.DensityUtils;

/**
 * 显示是否进入调试模式的对话框
 */
class DebugModeDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the confirm and cancel taps; while it is null, clicks do nothing.
     */
    private ActionListener listener;

    /**
     * Must run after setContentView, since findViewById searches the inflated layout and finds
     * nothing before it.
     */
    private void bindViews() {
        ((TextView) findViewById(R.id.debug_title)).setText("是否开启调试模式");

        TextView confirmView = findViewById(R.id.debug_confirm);
        confirmView.setText("");
        confirmView.setOnClickListener(this);

        TextView cancelView = findViewById(R.id.debug_cancel);
        cancelView.setText("");
        cancelView.setOnClickListener(this);

        // Each button gets its own drawable from a separate call, so pressing one button does not
        // change the state of the other's background.
        confirmView.setBackground(createButtonBackground());
        cancelView.setBackground(createButtonBackground());

    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public DebugModeDialog(Context context) {
        super(context);
    }

    private StateListDrawable createButtonBackground() {
        // create drawables
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        pressedDrawable.setColor(Color.parseColor(""));
        final GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(Color.WHITE);
        // create the state list drawable
        final StateListDrawable selector = new StateListDrawable();
        // Order matters: StateListDrawable uses the first matching state set, and the empty set
        // matches every state, so the pressed entry must be added first or it would never show.
        selector.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        selector.addState(new int[]{}, shape);
        return selector;
    }

    @Override
    public void onClick(final View v) {
        if (listener == null) {
            return;
        }
        final int id = v.getId();
        // Dispatches by view id; a click from any other view is ignored.
        if (id == R.id.debug_confirm) {
            listener.onConfirm(this);
        } else if (id == R.id.debug_cancel) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, otherwise Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.debug_mode_dialog);

        bindViews();

        // Without a window, sizing and background are skipped, but the views are already bound.
        final Window window = getWindow();
        if (window == null) {
            return;
        }

        final WindowManager.LayoutParams params = window.getAttributes();
        // 270 by 240 dp, converted to pixels for the current screen density.
        params.width = DensityUtils.INSTANCE.dp2px(getContext(), 270);
        params.height = DensityUtils.INSTANCE.dp2px(getContext(), 240);
        window.setAttributes(params);

        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(DensityUtils.INSTANCE.dp2px(getContext(), 7));
        // Replaces the window background with a white rectangle with a 7 dp corner radius, which
        // gives the dialog its rounded edges.
        window.setBackgroundDrawable(bg);
    }


    public interface ActionListener {

        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }
}
