/*
 * A click listener whose handler does nothing, shared through one reusable instance.
 */
package com.brimemex.dls.marble.moudle.user.ui.medal;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
