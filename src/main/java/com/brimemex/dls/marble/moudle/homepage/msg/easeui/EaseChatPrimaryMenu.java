/*
 * Builds the bottom input bar of a chat screen: a text box with send, more, image, face and
 * voice/keyboard toggle controls, all wired to this one view in initView. Clicks arrive in
 * onClick, IME actions in handleEditorAction and press-to-speak touches in handleTouch, and these
 * paths forward to the listeners held by the base class; send text and image clicks also reach the
 * narrower menuListener. Control visibility is the main UI state: typing swaps more and send,
 * showVoiceMode and showKeyboardMode swap the text box for the speak button, and toggleFace flips
 * the pair of face icons.
 */
package com.brimemex.dls.marble.moudle.homepage.msg.easeui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

public class EaseChatPrimaryMenu extends EaseChatPrimaryMenuBase implements android.view.View.OnClickListener{
	public EditText inputEditText;
	public View buttonSetModeKeyboard;
	public RelativeLayout edittext_layout;
	public View buttonSetModeVoice;
	public ImageView sendImageButton;
	public View sendButton;
	public View buttonPressToSpeak;
	public ImageView faceNormalImage;
	public ImageView faceCheckedImage;
	public Button moreButton;
	/**
	 * Set true by a KEYCODE_UNKNOWN key down and set false by its key up in handleKeyEvent;
	 * handleEditorAction sends on a hardware Enter down only while it is true.
	 */
	public boolean enterKeyPressed = false;

	public EaseChatPrimaryMenu(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	    initView(context, attrs);
	}

	/**
	 * Delegates with defStyle 0, so the three-argument constructor runs initView once for this
	 * path.
	 */
	public EaseChatPrimaryMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Cannot chain to the other constructors, so it calls initView itself with no attributes; the
	 * base constructor has already stored the Activity and input manager by then.
	 */
	public EaseChatPrimaryMenu(Context context) {
		super(context);
		initView(context, null);
	}
	@Override
	public EditText getEditText() {
	    return inputEditText;
	}

	/**
	 * Inflates the layout into this view, looks up the child views by id and registers the
	 * listeners. The casts require the layout to declare those ids with matching widget types, and
	 * the fields read elsewhere stay null until this runs.
	 */
	public final void initView(Context context, AttributeSet attrs) {
	    LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_primary_menu, this);
	    inputEditText = (EditText) findViewById(R.id.et_sendmessage);
	    buttonSetModeKeyboard = findViewById(R.id.btn_set_mode_keyboard);
	    edittext_layout = (RelativeLayout) findViewById(R.id.edittext_layout);
	    buttonSetModeVoice = findViewById(R.id.btn_set_mode_voice);
	    sendImageButton = (ImageView) findViewById(R.id.im_send_image);
	    sendButton = findViewById(R.id.btn_send);
	    buttonPressToSpeak = findViewById(R.id.btn_press_to_speak);
	    faceNormalImage = (ImageView) findViewById(R.id.iv_face_normal);
	    faceCheckedImage = (ImageView) findViewById(R.id.iv_face_checked);
	    RelativeLayout faceLayout = (RelativeLayout) findViewById(R.id.rl_face);
	    moreButton = (Button) findViewById(R.id.btn_more);

	    // 发送图片
		sendImageButton.setOnClickListener(this);
	    sendButton.setOnClickListener(this);
	    buttonSetModeKeyboard.setOnClickListener(this);
	    buttonSetModeVoice.setOnClickListener(this);
	    moreButton.setOnClickListener(this);
	    faceLayout.setOnClickListener(this);
	    inputEditText.setOnClickListener(this);
	    inputEditText.setOnFocusChangeListener((v,hasFocus) -> onEditFocusChange(v, hasFocus));
		// Keeps exactly one of more and send visible. Any non-empty text, e.g. after typing "a",
		// shows send and hides more; deleting back to "" reverses it. The listener is told only
		// after the swap.
		inputEditText.addTextChangedListener(new TextWatcher(){

		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		        if(!TextUtils.isEmpty(s)){
		        	moreButton.setVisibility(View.GONE);
					sendButton.setVisibility(View.VISIBLE);
		        }else{
		        	moreButton.setVisibility(View.VISIBLE);
					sendButton.setVisibility(View.GONE);
		        }
		        if(primaryMenuListener != null){
		        	primaryMenuListener.onInputTextChanged(s, start, before, count);
		        }
		    }
		    
		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		    }
		    
		    @Override
		    public void afterTextChanged(Editable s) {
		    }
		});
		// Key events pass through handleKeyEvent first, which only records state and never
		// consumes them.
		inputEditText.setOnKeyListener((v, keyCode, event) -> handleKeyEvent(v,keyCode,event));
	    // 监听软键盘发送事件
	    inputEditText.setOnEditorActionListener((v,actionId,event) -> handleEditorAction(v,actionId,event));
		// Press-to-speak touches are handed entirely to the primary listener.
		buttonPressToSpeak.setOnTouchListener((v,event) -> handleTouch(v,event));
	}

	public static void onEditFocusChange(View v, boolean hasFocus) {

	}

	/**
	 * 监听按钮点击事件
	 */
	@Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the ids match the views registered in initView.
        int id = v.getId();
        if (id == R.id.im_send_image) {
            // 发送图片
            if(menuListener != null) {
				menuListener.onImageSendClicked();
			}
            if(primaryMenuListener != null) {
				primaryMenuListener.onImageSendClicked();
			}
        } else if (id == R.id.btn_send) {
            // The text is read before the box is cleared, and clearing fires the text watcher,
            // which hides send again. With neither listener set, the text is left in place.
            String s = inputEditText.getText().toString();
            if (primaryMenuListener != null) {
                inputEditText.setText("");
                primaryMenuListener.onSendTextMessage(s);
            }
			// When both listeners are set, each gets the same string; the second setText on an
			// already empty box changes nothing visible.
			if (menuListener != null){
				inputEditText.setText("");
				menuListener.onSendTextMessage(s);
			}
        } else if (id == R.id.btn_set_mode_voice) {
            showVoiceMode();
            resetFaceIcon();
            if(primaryMenuListener != null){
                primaryMenuListener.onVoiceModeClicked();
            }
        } else if (id == R.id.btn_set_mode_keyboard) {
            // Reports through the same onVoiceModeClicked callback as the voice button, so the
            // callback alone does not say which mode was chosen.
            showKeyboardMode();
            resetFaceIcon();
            if(primaryMenuListener != null){
                primaryMenuListener.onVoiceModeClicked();
            }
        } else if (id == R.id.btn_more) {
            // Restores the text-input layout as keyboard mode does, but without requesting focus
            // or re-evaluating the send and more buttons.
            buttonSetModeVoice.setVisibility(View.VISIBLE);
            buttonSetModeKeyboard.setVisibility(View.GONE);
            edittext_layout.setVisibility(View.VISIBLE);
            buttonPressToSpeak.setVisibility(View.GONE);
            resetFaceIcon();
            if(primaryMenuListener != null){
                primaryMenuListener.onMoreClicked();
            }
        } else if (id == R.id.et_sendmessage) {
            // Tapping the text box returns the face icon to its unselected state.
            faceNormalImage.setVisibility(View.VISIBLE);
            faceCheckedImage.setVisibility(View.INVISIBLE);
            if(primaryMenuListener != null){
                primaryMenuListener.onEditTextClicked();
            }
        } else if (id == R.id.rl_face) {
            toggleFace();
            if(primaryMenuListener != null){
                primaryMenuListener.onFaceClicked();
            }
        }
    }

	/**
	 * 处理软键盘发送事件
	 */
    public final boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        // The IME send action always sends. A hardware Enter sends only on key down and only while
        // enterKeyPressed is set. Empty text is still passed on, as an empty string.
        if (actionId == EditorInfo.IME_ACTION_SEND
                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN && enterKeyPressed)) {
            String s = inputEditText.getText().toString();
            inputEditText.setText("");
            if (primaryMenuListener != null) {
                primaryMenuListener.onSendTextMessage(s);
            }
            if (menuListener != null) {
                menuListener.onSendTextMessage(s);
            }
            // Returning true consumes the action, so the IME does not apply its default handling.
            return true;
        } else {
            return false;
        }
    }

	/**
	 * 处理触摸事件
	 */
    public final boolean handleTouch(View v, MotionEvent event) {
        if(primaryMenuListener != null){
            return primaryMenuListener.onVoiceTouch(v, event);
        }else{
            // With no listener, the touch is not consumed.
            return false;
        }
    }

    /**
     * 处理按键事件
     */
    public final boolean handleKeyEvent(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                enterKeyPressed = true;
            } else if (event.getAction() == KeyEvent.ACTION_UP) {
                enterKeyPressed = false;
            }
        }
        // Always false, so the EditText still processes every key, including the one just
        // recorded.
        return false;
    }

	/**
	 * 切换为键盘模式
	 */
	public void showKeyboardMode() {
		edittext_layout.setVisibility(View.VISIBLE);
		buttonSetModeKeyboard.setVisibility(View.GONE);
		buttonSetModeVoice.setVisibility(View.VISIBLE);
		inputEditText.requestFocus();
		buttonPressToSpeak.setVisibility(View.GONE);
		// Applies the same rule as the text watcher, because voice mode had forced more visible
		// and send hidden regardless of the text.
		if (TextUtils.isEmpty(inputEditText.getText())) {
			moreButton.setVisibility(View.VISIBLE);
			sendButton.setVisibility(View.GONE);
		} else {
			moreButton.setVisibility(View.GONE);
			sendButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 重置 输入框旁边的 表情icon
	 */
	public final void resetFaceIcon() {
		faceNormalImage.setVisibility(View.VISIBLE);
		faceCheckedImage.setVisibility(View.INVISIBLE);
	}

	/**
	 * 显示选中的 表情icon
	 */
	public final void showFaceChecked() {
		faceNormalImage.setVisibility(View.INVISIBLE);
		faceCheckedImage.setVisibility(View.VISIBLE);
	}

	/**
	 * 切换为audio模式
	 */
	public void showVoiceMode() {
		// The keyboard is hidden before the text box is removed, while a focused view can still
		// supply the window token.
		hideSoftKeyboard();
		edittext_layout.setVisibility(View.GONE);
		buttonSetModeVoice.setVisibility(View.GONE);
		buttonSetModeKeyboard.setVisibility(View.VISIBLE);
		sendButton.setVisibility(View.GONE);
		moreButton.setVisibility(View.VISIBLE);
		buttonPressToSpeak.setVisibility(View.VISIBLE);
		faceNormalImage.setVisibility(View.VISIBLE);
		faceCheckedImage.setVisibility(View.INVISIBLE);
	}

	public void toggleFace() {
		// The normal icon's visibility is the only record of face state: visible means unselected,
		// so one click selects and a second click clears.
		if (faceNormalImage.getVisibility() == VISIBLE) {
			showFaceChecked();
		} else {
			resetFaceIcon();
		}
	}

	@Override
    public void resetFaceState() {
		// Resetting face state here only restores the icons.
		resetFaceIcon();
	}

	@Override
	public void insertText(CharSequence text) {
		// Inserts at the cursor start, then switches to keyboard mode so the text box is shown
		// even if voice mode was active.
		int curPos = inputEditText.getSelectionStart();
		inputEditText.getEditableText().insert(curPos, text);
		showKeyboardMode();
	}

	@Override
	public void appendText(CharSequence text) {
		// Adds at the end without changing mode, unlike insertText.
		inputEditText.append(text);
	}

	@Override
	public void deleteText() {
		if (!TextUtils.isEmpty(inputEditText.getText())) {
			// Deletes through a synthetic DEL key down, so the EditText removes text as a
			// backspace would; handleKeyEvent sees it first and ignores this key code. When the
			// text is empty, no event is sent.
			KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL,
					0, 0, 0, 0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
			inputEditText.dispatchKeyEvent(event);
		}
	}
}
