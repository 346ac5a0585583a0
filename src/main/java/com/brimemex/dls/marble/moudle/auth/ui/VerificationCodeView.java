/*
 * Six-digit code entry widget. It stacks a row of display TextViews under a transparent, full-size
 * NoWindowEditTextView. Typed text goes into that field, whose TextWatcher calls setCode, which
 * copies each character into its box and notifies the listener. The child views are built in a
 * posted setupViews call, so the width used to size the boxes is read after construction. Long
 * presses are detected in onInterceptTouchEvent with a Handler timeout. On timeout, showPastePopup
 * offers the clipboard text, and a paste tap feeds it back through setVerificationCode into the
 * same watcher path.
 */
package com.brimemex.dls.marble.moudle.auth.ui;

import app.util.ClipboardUtils;
import app.util.DisplayUtils;
import app.util.KeyboardUtils;
import app.util.ResUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.popup2.PopupWindowHelper;

import com.brimemex.dls.marble.R;

public class VerificationCodeView extends FrameLayout {

    /**
     * Sets the number of boxes, the input length filter, and the length at which onComplete fires
     * instead of onInputChanged.
     */
    public final int CODE_LENGTH = 6;
    public static final float CODE_TEXT_SIZE = 22;
    public static final int CODE_COLOR = 0xff111111;
    public static final int INPUT_UNDERLINE_WIDTH = DisplayUtils.dpToPx(35);
    public static final int INPUT_UNDERLINE_HEIGHT = DisplayUtils.dpToPx(1);
    public static final int INPUT_UNDERLINE_COLOR = ResUtils.getColor(R.color.text_3);
    public static final int INPUT_FIELD_HEIGHT = DisplayUtils.dpToPx(48);
    public static final int DIGIT_BOX_MARGIN = DisplayUtils.dpToPx(5);
    /**
     * Both values are read once, when the class initializes, and serve as the movement and time
     * thresholds for the long-press detection.
     */
    public static final int TOUCH_SLOP = ViewConfiguration.getTouchSlop();
    public static final int LONG_PRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();

    /**
     * Stays null until the posted setupDigitBoxes runs; until then setCode only stores the text.
     */
    public TextView[] digitBoxes;

    public ConstraintLayout digitBoxesLayout;

    public ConstraintLayout inputUnderlinesLayout;

    public NoWindowEditTextView inputField;

    /**
     * The last text seen from the field, starting empty; setupInputField seeds the new field with
     * it.
     */
    public String mCode = "";

    public OnCodeInputListener onCodeInputListener;
    /**
     * The ACTION_DOWN position in this view's coordinates, used for the slop check and to place
     * the paste popup horizontally.
     */
    public float mStartTouchX, mStartTouchY;
    public TimeoutHandler mTimeoutHandler;
    /**
     * Set when the timeout message fires; while it is set, the ending UP or CANCEL is intercepted.
     * The next DOWN resets it.
     */
    public boolean mLongPressTimeouted;
    public PopupWindowHelper mPastePopup;

    public VerificationCodeView(@NonNull Context context) {
        this(context, null);
    }

    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupTouch();
    }

    /**
     * Reports the long click as handled without running a listener, because long presses are
     * handled by the timeout handler instead.
     */
    @Override
    public boolean performLongClick(float x, float y) {
        return true;
    }

    // Shows a paste button above the touch point when the clipboard has text
    public final void showPastePopup() {
        // The flag is set before the clipboard check, so the finishing UP is intercepted even when
        // no popup appears.
        mLongPressTimeouted = true;

        final String pastedText = ClipboardUtils.getClipboardText();
        if (TextUtils.isEmpty(pastedText)) {
            return;
        }

        View pasteBtn = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_paste, this, false);
        pasteBtn.setOnClickListener(v -> onPasteClicked(pastedText, v));
        // For example, with a view x of 100 px, a touch at 60 px and 40 dp equal to 120 px, the
        // popup starts at 40 px; the y offset lifts it 56 dp above the view's top.
        int offsetX = ViewUtils.getViewX(VerificationCodeView.this) + ((int) mStartTouchX) - DisplayUtils.dpToPx(40);
        int offsetY = ViewUtils.getViewY(VerificationCodeView.this) - DisplayUtils.dpToPx(56);
        mPastePopup = new PopupWindowHelper.Builder(getContext(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(pasteBtn)
                .setSimpleMode(true)
                .setAnimationStyle(R.style.linkPopupwindow)
                .setDimAlpha(1f)
                .build()
                .showAtLocation(VerificationCodeView.this, Gravity.TOP | Gravity.START, offsetX, offsetY);
    }

    public final void onPasteClicked(String text, View view) {
        // The result of StringUtils.toVerificationCode then passes through the field's length
        // filter in setText, so longer text keeps only its first CODE_LENGTH characters.
        final String phoneCode = StringUtils.toVerificationCode(text);
        setVerificationCode(phoneCode);
        mPastePopup.handleDismiss();
    }

    public String getVerificationCode() {
        return mCode;
    }

    public NoWindowEditTextView getEditText() {
        return inputField;
    }

    /**
     * setCode calls onComplete when the text reaches exactly CODE_LENGTH characters; any shorter
     * text, including empty, goes to onInputChanged.
     */
    public interface OnCodeInputListener {
        void onInputChanged(String partialCode);

        void onComplete(String completeCode);
    }

    public final void setupTouch() {
        setLongClickable(true);
        // Posting delays setupViews so it runs from the message queue rather than in the
        // constructor. The handler is bound to the constructing thread's looper.
        post(this::setupViews);
        mTimeoutHandler = new TimeoutHandler();
    }

    public final void setupViews() {
        // The boxes are built first, so the field is added on top and receives touches. The
        // field's initial setText also reaches setCode, which needs digitBoxes to exist.
        setupDigitBoxes();
        setupInputField();
    }

    public final void showKeyboard() {
        KeyboardUtils.showSoftInput(inputField);
    }

    public void requestInputFocus() {
        // Posted after the constructor's setupViews, so inputField exists when showKeyboard runs.
        post(VerificationCodeView.this::showKeyboard);
    }

    public final void setupInputField() {
        // The guard adds the field only once; the length filter below is reapplied on every call.
        if (inputField == null) {
            inputField = new NoWindowEditTextView(getContext());
            addView(inputField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            // Uses a numeric keyboard. Transparent text and background and a hidden cursor leave
            // the digit boxes as the only visible output, while the field still takes touches and
            // key input.
            inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputField.setCursorVisible(false);
            inputField.setBackgroundColor(0x00000000);
            inputField.setTextColor(0x00000000);

            inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the field's whole text rather than the change, so the boxes always
                    // mirror it exactly.
                    setCode(inputField.getText().toString());
                }
            });

            inputField.setText(mCode);
        }

        // Typing beyond CODE_LENGTH characters is rejected, and longer text given to setText is
        // cut to that length.
        inputField.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(CODE_LENGTH)
        });
    }

    public final void setupDigitBoxes() {
        if (digitBoxesLayout == null) {
            digitBoxesLayout = new ConstraintLayout(getContext());
            addView(digitBoxesLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Clearing first means a rerun rebuilds the row instead of stacking a second one.
        digitBoxesLayout.removeAllViews();

        digitBoxes = new TextView[CODE_LENGTH];
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView digitBox = new TextView(getContext());
            digitBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, CODE_TEXT_SIZE);
            digitBox.setTextColor(CODE_COLOR);
            digitBox.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "din_bold.otf"));
            digitBox.setBackgroundResource(R.drawable.history_bg_login_digit);
            // Generated ids are needed because each box's constraints refer to its neighbours by
            // id.
            digitBox.setId(View.generateViewId());
            digitBox.setGravity(Gravity.CENTER);
            digitBox.setFocusable(false);

            digitBoxes[i] = digitBox;
        }

        // Splits the width left after the five gaps; for example, a 300 px width with 15 px
        // margins gives (300 - 75) / 6 = 37.5, truncated to 37 px.
        final int digitBoxWidth = (int) ((getWidth() - DIGIT_BOX_MARGIN * (CODE_LENGTH - 1)) / (float) CODE_LENGTH);
        for (int i = 0; i < digitBoxes.length; i++) {
            // A height of 0 with top and bottom bound to the parent makes each box fill the
            // layout's height.
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(digitBoxWidth, 0);
            // Spread-inside keeps the first and last boxes at the edges and divides the spare
            // width between the boxes.
            lp.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;

            // Each box links to both neighbours, and the two ends link to the parent, forming the
            // horizontal chain.
            if (i == 0) {
                lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                lp.leftToRight = digitBoxes[i - 1].getId();
            }

            if (i == CODE_LENGTH - 1) {
                lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                lp.rightToLeft = digitBoxes[i + 1].getId();
            }

            digitBoxesLayout.addView(digitBoxes[i], lp);
        }
    }

    /**
     * Builds CODE_LENGTH fixed-size underline views chained like the digit boxes but pinned to the
     * bottom edge; each call clears and rebuilds them.
     */
    public final void setupUnderlines() {
        if (inputUnderlinesLayout == null) {
            inputUnderlinesLayout = new ConstraintLayout(getContext());
            addView(inputUnderlinesLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        inputUnderlinesLayout.removeAllViews();

        View[] underlines = new View[CODE_LENGTH];
        for (int i = 0; i < CODE_LENGTH; i++) {
            View underline = new View(getContext());
            underline.setBackgroundColor(INPUT_UNDERLINE_COLOR);
            underline.setId(View.generateViewId());

            underlines[i] = underline;
        }

        for (int i = 0; i < CODE_LENGTH; i++) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(INPUT_UNDERLINE_WIDTH, INPUT_UNDERLINE_HEIGHT);
            lp.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_SPREAD_INSIDE;
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            if (i == 0) {
                lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                lp.leftToRight = underlines[i - 1].getId();
            }

            if (i == CODE_LENGTH - 1) {
                lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                lp.rightToLeft = underlines[i + 1].getId();
            }

            inputUnderlinesLayout.addView(underlines[i], lp);
        }
    }

    public void setVerificationCode(String inputCode) {
        // Null input is ignored.
        if (inputCode == null) {
            return;
        }

        // Before setupViews has run, the call re-posts itself and retries until the field exists.
        if (inputField == null) {
            post(() -> setVerificationCode(inputCode));
            return;
        }

        // Goes through the length filter and the TextWatcher, which updates the boxes and the
        // listener through setCode.
        inputField.setText(inputCode);
    }

    public final void setCode(String newCode) {
        // The text is stored even before the boxes exist, so the later setText in setupInputField
        // can restore it.
        mCode = newCode;

        if (digitBoxes == null) {
            return;
        }

        // For example, "12" puts 1 and 2 in the first two boxes and blanks the other four.
        for (int i = 0; i < digitBoxes.length; i++) {
            if (i < mCode.length()) {
                digitBoxes[i].setText(String.valueOf(mCode.charAt(i)));
            } else {
                digitBoxes[i].setText("");
            }
        }

        if (onCodeInputListener != null) {
            // "123456" calls onComplete; deleting one digit then sends "12345" to onInputChanged.
            if (mCode.length() == CODE_LENGTH) {
                onCodeInputListener.onComplete(mCode);
            } else {
                onCodeInputListener.onInputChanged(mCode);
            }
        }
    }

    public void setVerificationCodeListener(OnCodeInputListener listener) {
        onCodeInputListener = listener;
    }

    // Detects a long press by timeout and consumes the gesture once the paste popup was triggered
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The mask strips the pointer index, so only the action type is compared.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mStartTouchX = ev.getX();
                mStartTouchY = ev.getY();
                mLongPressTimeouted = false;

                mTimeoutHandler.removeMessages(MSG_TIMEOUT);
                // The event's down time uses the same uptime clock as the Handler, so the timeout
                // fires LONG_PRESS_TIMEOUT after the finger went down. Any earlier pending timeout
                // is removed first.
                mTimeoutHandler.sendEmptyMessageAtTime(MSG_TIMEOUT, ev.getDownTime() + LONG_PRESS_TIMEOUT);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving past the slop on either axis cancels the pending long press.
                if (Math.abs(ev.getX() - mStartTouchX) > TOUCH_SLOP || Math.abs(ev.getY() - mStartTouchY) > TOUCH_SLOP) {
                    mTimeoutHandler.removeMessages(MSG_TIMEOUT);
                    mLongPressTimeouted = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Intercepting here makes the child field receive ACTION_CANCEL instead of an UP,
                // so a finished long press is not also treated as a tap.
                if (mLongPressTimeouted) {
                    return true;
                }

                mTimeoutHandler.removeMessages(MSG_TIMEOUT);
                mLongPressTimeouted = false;
                break;
            default:
                break;
        }
        // In all other cases the parent's default result applies, so touches continue to the input
        // field.
        return super.onInterceptTouchEvent(ev);
    }

    public static final int MSG_TIMEOUT = 0x1;

    @SuppressLint("HandlerLeak")
    public class TimeoutHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_TIMEOUT) {
                showPastePopup();
            }
        }
    }
}
