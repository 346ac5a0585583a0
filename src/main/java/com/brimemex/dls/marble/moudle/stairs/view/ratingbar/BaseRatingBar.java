package com.brimemex.dls.marble.moudle.stairs.view.ratingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of numStars stars (PartialView) showing a rating in steps of stepSize. Unless it is an
 * indicator, a touch sets the rating to the star under the finger and tells the listener.
 */
public class BaseRatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    protected final List<PartialView> partialViews = new ArrayList<>();
    protected int partialWidth;
    protected int partialHeight;
    private int numStars = 5;
    private int starSpacing;
    private float stepSize = 1f;
    private boolean isIndicator;
    private float rating;
    @Nullable
    private OnRatingChangeListener onRatingChangeListener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar);
            numStars = typedArray.getInt(R.styleable.BaseRatingBar_srb_numStars, numStars);
            starSpacing = typedArray.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starSpacing, 0);
            stepSize = typedArray.getFloat(R.styleable.BaseRatingBar_srb_stepSize, stepSize);
            isIndicator = typedArray.getBoolean(R.styleable.BaseRatingBar_srb_isIndicator, false);
            partialWidth = typedArray.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_partialWidth, 0);
            partialHeight = typedArray.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_partialHeight, 0);
            rating = typedArray.getFloat(R.styleable.BaseRatingBar_srb_rating, 0f);
            typedArray.recycle();
        }
    }

    /**
     * The stars are built on first use, after subclass constructors have set the partial size.
     */
    private void ensurePartialViews() {
        if (!partialViews.isEmpty()) {
            return;
        }
        for (int i = 1; i <= numStars; i++) {
            PartialView partialView = new PartialView(getContext(), partialWidth, partialHeight);
            partialView.setTag(i);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 1) {
                params.leftMargin = starSpacing;
            }
            addView(partialView, params);
            partialViews.add(partialView);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (partialViews.isEmpty()) {
            ensurePartialViews();
            setRating(rating);
        }
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating, kept between 0 and numStars, and redraws the stars. */
    public void setRating(float rating) {
        ensurePartialViews();
        this.rating = Math.max(0f, Math.min(rating, numStars));
        for (PartialView partialView : partialViews) {
            int index = (int) partialView.getTag();
            double ceil = Math.ceil(this.rating);
            if (index > ceil) {
                partialView.setEmpty();
                partialView.setFilled(false);
            } else if (index == ceil) {
                partialView.setPartialFilled(this.rating);
                partialView.setFilled(true);
            } else {
                partialView.setFull();
                partialView.setFilled(true);
            }
        }
    }

    /** Shows every star empty. */
    public void reset() {
        ensurePartialViews();
        for (PartialView partialView : partialViews) {
            partialView.setEmpty();
            partialView.setFilled(false);
        }
    }

    /** Animates the stars up to rating; the plain bar has no animation. */
    public void playFilledAnimation(float rating) {
    }

    public int getNumStars() {
        return numStars;
    }

    public boolean isIndicator() {
        return isIndicator;
    }

    public void setIsIndicator(boolean indicator) {
        isIndicator = indicator;
    }

    public void setOnRatingChangeListener(@Nullable OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX();
            for (PartialView partialView : partialViews) {
                if (x >= partialView.getLeft() && x <= partialView.getRight()) {
                    int index = (int) partialView.getTag();
                    float fraction = (x - partialView.getLeft()) / Math.max(1, partialView.getWidth());
                    float steps = (float) Math.ceil((index - 1 + fraction) / stepSize);
                    float newRating = Math.max(stepSize, steps * stepSize);
                    if (newRating != rating) {
                        rating = newRating;
                        setRating(newRating);
                        if (action == MotionEvent.ACTION_UP) {
                            playFilledAnimation(newRating);
                        }
                        if (onRatingChangeListener != null) {
                            onRatingChangeListener.onRatingChange(this, newRating, true);
                        }
                    }
                    break;
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
