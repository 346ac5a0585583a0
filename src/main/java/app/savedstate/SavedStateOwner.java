package app.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

import app.annotation2.NonNull;

/**
 * An owner capable of managing saved state.
 */
public interface SavedStateOwner extends LifecycleOwner {
    /**
     * Returns the {@link SavedStateRegistry} associated with this owner.
     *
     * @return {@code SavedStateRegistry} that stores all saved state and provides ways to setup
     * and restore it.
     */
    @NonNull
    SavedStateRegistry getSavedStateRegistry();
}
