package ui.toggle;

import androidx.compose.ui.state.ToggleableState;

import app.annotation2.k_2;

/**
 * Convert a Boolean value into its equivalent [ToggleableState]
 */
public final class ToggleableStateKt {
    @k_2
    public static final ToggleableState toToggleableState(boolean $this$toToggleableState) {
        // A boolean maps only to On or Off; Indeterminate is never returned.
        return $this$toToggleableState ? ToggleableState.On : ToggleableState.Off;
    }
}
