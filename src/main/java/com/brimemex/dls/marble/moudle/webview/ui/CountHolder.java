/*
 * An immutable wrapper around one int. The value is both a public final field and returned by
 * getValue. It is annotated for Compose stability inference.
 */
package com.brimemex.dls.marble.moudle.webview.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class CountHolder {
    public static final int STABILITY = 0;
    public final int value;

    public CountHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
