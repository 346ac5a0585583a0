/*
 * Handles both buttons of the filter fragment through one action code. Code 0 clears the current
 * selections, and code 1 passes the fragment's selection list to the confirm listener, if one is
 * set.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI;

import android.view.View;

public final class TImeRulerFilterFragment$FilterClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                throw null;
            }
            // The owner is typed as Object, so it has to be a TImeRulerFilterFragment for either
            // code to work.
            TImeRulerFilterFragment fragment = (TImeRulerFilterFragment) owner;
            TImeRulerFilterFragment.OnConfirmListener confirmListener = fragment.confirmListener;
            if (confirmListener != null) {
                // The listener receives the live selection list itself, so a later reset also
                // empties what it was given.
                confirmListener.onConfirm(fragment.filterGroups);
            }
            return;
        }
        ((TImeRulerFilterFragment) owner).resetFilter();
    }

    /**
     * The fragment passes code 0 for its reset button and code 1 for its confirm button.
     */
    public TImeRulerFilterFragment$FilterClickListener(int action, Object owner) {
        this.action = action;
        this.owner = owner;
    }
}
