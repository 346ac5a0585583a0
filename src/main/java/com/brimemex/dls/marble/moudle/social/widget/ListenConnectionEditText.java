/*
 * An EditText that wraps each input connection handed to the keyboard so that an optional
 * ConnectionListener is told when composing finishes, when the connection closes and when its
 * handler is requested. Every wrapped call still forwards to the connection from the superclass.
 * The three commit methods pass through unchanged.
 */
package com.brimemex.dls.marble.moudle.social.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.CorrectionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 支持连接监听（连接关闭、获得handler）的输入框
 *
 */


public class ListenConnectionEditText extends AppCompatEditText {
    /**
     * Read at each wrapped call, so setting or clearing it also affects connections already open;
     * null means no notifications.
     */
    public ConnectionListener connectionListener;

    public interface ConnectionListener {
        void onConnectionClosed();
        void onHandlerRequested();
    }

    public ListenConnectionEditText(Context context) {
        super(context);
    }

    public ListenConnectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenConnectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        // A new wrapper is created for every connection request around the superclass connection;
        // the false flag marks it as not mutable, so its target is not expected to be swapped.
        return new InputConnectionWrapper(ic, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                return super.commitText(text, newCursorPosition);
            }

            @Override
            public boolean commitCompletion(CompletionInfo text) {
                return super.commitCompletion(text);
            }

            @Override
            public boolean commitCorrection(CorrectionInfo correctionInfo) {
                return super.commitCorrection(correctionInfo);
            }

            @Override
            public boolean finishComposingText() {
                // onConnectionClosed also fires here, so a listener can hear it when composing
                // ends without the connection closing, and several times in one session.
                if (connectionListener != null) {
                    connectionListener.onConnectionClosed();
                }
                return super.finishComposingText();
            }

            @Override
            public void closeConnection() {
                if (connectionListener != null) {
                    connectionListener.onConnectionClosed();
                }
                super.closeConnection();
            }

            @Override
            public Handler getHandler() {
                // The listener is notified before the call is delegated.
                if (connectionListener != null) {
                    connectionListener.onHandlerRequested();
                }
                return super.getHandler();
            }
        };
    }


    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }
}
