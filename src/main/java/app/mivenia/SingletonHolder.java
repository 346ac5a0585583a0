/*
 * Holds one eagerly created shared instance in a static field, with Compose stability metadata and
 * a $stable constant of 0.
 */
package app.mivenia;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class SingletonHolder {
    public static final int $stable = 0;
    @NotNull
    public static final SingletonHolder instance = new SingletonHolder();
}
