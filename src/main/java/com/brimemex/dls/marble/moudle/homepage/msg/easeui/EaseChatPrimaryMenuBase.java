/*
 * Provides the base for chat input bars. Construction stores the hosting Activity and its input
 * method service, the class holds the two optional listeners that subclasses notify, and it
 * declares the text operations a concrete menu must supply. hideSoftKeyboard is the shared helper
 * a subclass calls before hiding its text box.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.easeui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

/**
 * inputMenu base class
 *
 */
public abstract class EaseChatPrimaryMenuBase extends RelativeLayout{
    /**
     * Set by initContext. The cast requires the view to be created with an Activity context;
     * otherwise construction throws ClassCastException.
     */
    public Activity activity;
    public InputMethodManager inputMethodManager;
    /**
     * Null until setChatPrimaryMenuListener is called; callers check for null before each event.
     */
    public EaseChatPrimaryMenuBase.ChatPrimaryMenuListener primaryMenuListener;
    /**
     * Receives only send text and image clicks, and is set through setChatMenuListener.
     */
    public ChatMenuListener menuListener;

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
    }

    public EaseChatPrimaryMenuBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }
    
    public EaseChatPrimaryMenuBase(Context context) {
        super(context);
        initContext(context);
    }

    /**
     * Called by every constructor, so these fields are ready before a subclass builds its views.
     */
    public final void initContext(Context context){
        activity = (Activity) context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setChatMenuListener(ChatMenuListener menuListener){
        this.menuListener = menuListener;
    }

    /**
     * Replaces any earlier listener; only one primary listener is kept.
     */
    public void setChatPrimaryMenuListener(EaseChatPrimaryMenuBase.ChatPrimaryMenuListener listener){
        this.primaryMenuListener = listener;
    }
    
    public void hideSoftKeyboard() {
		// Skips the call when the window's soft input mode equals the hidden state, and when no
		// view has focus, since hiding needs the focused view's window token.
		if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
			if (activity.getCurrentFocus() != null)
				inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
    
    /**
     * Subclasses implement these against their own input view; EaseChatPrimaryMenu uses its
     * inputEditText.
     */
    public abstract EditText getEditText();
    
    public abstract void resetFaceState();
    
    public abstract void insertText(CharSequence text);
    
    public abstract void appendText(CharSequence text);
    
    public abstract void deleteText();
    
    public interface ChatPrimaryMenuListener {

        /**
         * when send text button pressed
         * 
         * @param content
         */
        void onSendTextMessage(String content);

        /**
         * when send image button pressed
         */
        void onImageSendClicked();

        /**
         * when "more" button pressed
         */
        void onMoreClicked();

        /**
         * when voice or keyboard mode button pressed
         */
        void onVoiceModeClicked();

        /**
         * when face button pressed
         */
        void onFaceClicked();

        /**
         * when editTextView clicked
         */
        void onEditTextClicked();

        /**
         * when text content changed
         * 
         * @param s
         * @param start
         * @param before
         * @param count
         */
            void onInputTextChanged(CharSequence s, int start, int before, int count);

        /**
         * voice touch
         * 
         * @param v
         * @param event
         * @return
         */
        boolean onVoiceTouch(View v, MotionEvent event);

    }

    /**
     * A narrower listener with only the send text and image callbacks, set alongside the full
     * ChatPrimaryMenuListener.
     */
    public interface ChatMenuListener{

        /**
         * when send text button pressed
         *
         * @param content
         */
        void onSendTextMessage(String content);

        /**
         * when send image button pressed
         */
        void onImageSendClicked();

    }

}
