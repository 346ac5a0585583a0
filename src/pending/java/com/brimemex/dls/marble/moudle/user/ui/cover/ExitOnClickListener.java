/*
 * Click listener for the cover sheet that, for index 0 or 1, runs the owner's animated exit.
 */
package com.brimemex.dls.marble.moudle.user.ui.cover;

import android.view.View;

public final class ExitOnClickListener implements View.OnClickListener {
    public final int index;
    public final Object owner;

    @Override
    public final void onClick(View it) {
        int i = this.index;
        // Any other index throws, and an owner that is not a ChoseCoverImageActivity fails at the
        // cast.
        if (i == 0) {
            ((ChoseCoverImageActivity) this.owner).exitWithAnimation();
        } else if (i == 1) {
            ((ChoseCoverImageActivity) this.owner).exitWithAnimation();
        } else {
            throw null;
        }
    }

    public ExitOnClickListener(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }
}
