/*
 * EditText that blocks text selection and its floating toolbar. Each constructor calls
 * disableFloatingToolbar, which turns off long-click, clears the editor's insertion and selection
 * handle flags by reflection, and installs an action-mode callback that refuses to start.
 * onSelectionChanged then keeps the cursor at the end, so input can only be appended or deleted
 * from the end.
 */
package com.brimemex.dls.marble.moudle.auth.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.reflect.Field;

public class NoWindowEditTextView extends AppCompatEditText {
    public NoWindowEditTextView(Context context) {
        super(context);

        disableFloatingToolbar();
    }

    public NoWindowEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        disableFloatingToolbar();
    }

    public NoWindowEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        disableFloatingToolbar();
    }

    @SuppressLint({"DiscouragedPrivateApi", "PrivateApi"})
    private void disableFloatingToolbar() {
        // With long-click off, a long press no longer enters selection mode.
        setLongClickable(false);
        // Turn off the editor's insertion and selection handles through reflection
        try {
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(this);
            Class<?> editorClass = Class.forName("android.widget.Editor");
            Field mInsertionControllerEnabledField =
                    editorClass.getDeclaredField("mInsertionControllerEnabled");
            mInsertionControllerEnabledField.setAccessible(true);
            mInsertionControllerEnabledField.set(editor, false);
            Field mSelectionControllerEnabledField =
                    editorClass.getDeclaredField("mSelectionControllerEnabled");
            mSelectionControllerEnabledField.setAccessible(true);
            mSelectionControllerEnabledField.set(editor, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                // Returning false cancels the action mode, so no cut, copy or paste menu is shown.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });
    }

    // Keeps the cursor pinned to the end of the text
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection, for example a range from 1 to 3 in "123456", is collapsed to a single
        // cursor at 6.
        setSelection(getText().length());
    }
}
