/*
 * ViewEventListener whose three callbacks all do nothing, for callers that need a listener but
 * ignore events.
 */
package app.ui;

import android.view.View;

import java.util.Set;

public class NoOpViewListener implements ViewEventListener {

    @Override
    public void onViewAttached(int position, View view) {

    }

    @Override
    public void onViewDetached(int position, View view) {

    }

    @Override
    public void onSelectionChanged(Set<Integer> selectedPositions) {

    }
}
