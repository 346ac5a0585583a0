/*
 * A static method that ignores its argument and always returns null.
 */
package tl0;

import jl0.q0_2;

import org.jetbrains.annotations.Nullable;

public final class j_2 {
    @q0_2
    @Nullable
    public static final Object a(@Nullable Object o) {
        return null;
    }
}
