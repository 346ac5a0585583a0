package app.util;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core2.AppHolder;

/**
 * Shows and hides the soft keyboard through the input method service of the app context.
 */
public class KeyboardUtils {

    private static InputMethodManager inputMethodManager() {
        return (InputMethodManager) AppHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Hides the keyboard of the window with the given token; a null token does nothing.
     */
    public static void hideSoftInput(IBinder windowToken) {
        if (windowToken != null) {
            inputMethodManager().hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static void hideKeyboard(IBinder windowToken) {
        hideSoftInput(windowToken);
    }

    public static void hideKeyboard(View view) {
        if (view != null) {
            hideSoftInput(view.getWindowToken());
        }
    }

    /**
     * Gives the view focus and opens the keyboard for it.
     */
    public static void showSoftInput(View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(View view) {
        showSoftInput(view);
    }
}
