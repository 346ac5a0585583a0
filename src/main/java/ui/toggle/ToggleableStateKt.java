package ui.toggle;

import androidx.compose.ui.state.ToggleableState;

import org.jetbrains.annotations.NotNull;

/**
 * Convert a Boolean value into its equivalent [ToggleableState]
 */
public final class ToggleableStateKt {
    @NotNull
    public static final ToggleableState toToggleableState(boolean value) {
        // A boolean maps only to On or Off; Indeterminate is never returned.
        return value ? ToggleableState.On : ToggleableState.Off;
    }
}
