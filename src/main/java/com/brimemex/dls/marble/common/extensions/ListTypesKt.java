/*
 * Returns ArrayList's runtime Class cast to Class<ArrayList<T>>; because of erasure this is the
 * same class for every T.
 */
package com.brimemex.dls.marble.common.extensions;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ListTypesKt {
    @NotNull
    @SuppressWarnings("unchecked")
    public static final <T> Class<ArrayList<T>> arrayListClass() {
        return (Class<ArrayList<T>>) (Object) new ArrayList<T>().getClass();
    }
}
