/*
 * Describes a frame that links to its caller's frame and its stack trace element; either may be
 * null.
 */
package tl0;

import jl0.t0_2;

import org.jetbrains.annotations.Nullable;

@t0_2(version = "1.3")
public interface c_2 {
    @Nullable
    c_2 getCallerFrame();

    @Nullable
    StackTraceElement getStackTraceElement();
}
