/*
 * Vertical letter index drawn down the side of the list, one letter per 15dp slot, 25dp wide. The
 * owner assigns letters and calls invalidate. A touch's y position is mapped to a letter index,
 * and the listener and popup text view are updated only when that index changes. The popup is
 * hidden and the index reset when the finger lifts or the gesture is cancelled.
 */
package com.wellevia.accountsdk.areacode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellevia.accountsdk.utils.DeviceUtils2;

/**
 * 列表右侧字母索引栏
 */
public class SideBar extends View {

    /**
     * 需展示的字母
     */
    public String[] letters = new String[0];

    /**
     * Index of the letter under the finger, or -1 between gestures; it stops repeat callbacks
     * while a drag stays on one letter.
     */
    private int lastIndex = -1;

    private Paint paint = new Paint();

    private TextView dialogView;

    private OnTouchingLetterChangedListener listener;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float yPos = event.getY();
        int oldIndex = lastIndex;
        OnTouchingLetterChangedListener listener = this.listener;
        // Proportional mapping truncated toward zero: with a height of 300 and 10 letters, y = 95
        // gives 3.16, so index 3; y = -5 gives -0.16, which truncates to 0.
        int position = (int) (yPos / getHeight() * letters.length);

        // The popup is hidden on lift or cancel and lastIndex is reset, so the next touch fires
        // even on the same letter.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            lastIndex = -1;
            invalidate();
            if (dialogView != null) {
                dialogView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (oldIndex != position) {
                // Drags past the bottom give an index at or beyond the array length and are
                // ignored; with no letters, every index fails this check.
                if (position >= 0 && position < letters.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letters[position]);
                    }
                    if (dialogView != null) {
                        dialogView.setText(letters[position]);
                        dialogView.setVisibility(View.VISIBLE);
                    }

                    lastIndex = position;
                    invalidate();
                }
            }
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        width = layoutParams.width = DeviceUtils2.dpToPx(getContext(), 25);
        int height;
        // Height is 15dp per letter, so each letter's drawing slot matches its share of the touch
        // mapping.
        height = DeviceUtils2.dpToPx(getContext(), letters.length * 15);
        layoutParams.height = height;
        setLayoutParams(layoutParams);
        int index;
        float interval = DeviceUtils2.dpToPx(getContext(), 15);
        for (index = 0; index < letters.length; index++) {
            int textColor = Color.rgb(0, 122, 255);
            paint.setColor(textColor);
            paint.setAntiAlias(true);
            // Paint.setTextSize takes pixels, so the letter size does not scale with density the
            // way the 15dp slots do.
            int textSize = 30;
            paint.setTextSize(textSize);
            float letterWidth = paint.measureText(letters[index]) / 2;
            // Centers each letter horizontally by subtracting half its measured width from half
            // the bar width.
            float xPos = width / 2 - letterWidth;
            // The baseline sits at the bottom of each 15dp slot: index 0 draws at one interval,
            // index 1 at two.
            float yPos = index * interval + interval;
            canvas.drawText(letters[index], xPos, yPos, paint);
            // The paint is reset after each letter, so color, anti-aliasing and size are set again
            // on every pass.
            paint.reset();
        }

    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView dialogView) {
        this.dialogView = dialogView;
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideBar(Context context) {
        super(context);
    }
}
