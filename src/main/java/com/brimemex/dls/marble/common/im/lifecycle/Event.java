/*
 * Wraps a value so it can be taken once: the first getContentIfNotHandled call sets a flag and
 * returns the value, and later calls return null, while peekContent reads it regardless.
 */
package com.brimemex.dls.marble.common.im.lifecycle;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;

/**
 * 用一次就被处理掉的生命周期事件
 */
@StabilityInferred(parameters = 0)
public class Event<T> {

    private final T content;

    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    @Nullable
    public final T getContentIfNotHandled() {
        // A null return is ambiguous when the content itself is null.
        if (hasBeenHandled) {
            return null;
        } else {
            hasBeenHandled = true;
            return content;
        }
    }

    public final T peekContent() {
        return content;
    }

    public final boolean getHasBeenHandled() {
        return hasBeenHandled;
    }

    public static final int $stable = 8;
}
