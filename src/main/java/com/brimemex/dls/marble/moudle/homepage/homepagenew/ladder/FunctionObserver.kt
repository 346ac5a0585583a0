/*
 * Adapts a plain Kotlin function into a lifecycle Observer and hands each changed value straight
 * to that function.
 */
package com.brimemex.dls.marble.moudle.homepage.homepagenew.ladder

import androidx.lifecycle.Observer

class FunctionObserver<T>(
    private val function: (t : T) ->Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal
    override fun equals(other: Any?): Boolean {
        return other is FunctionObserver<*> && function == other.function
    }

    /**
     * Hashes by the wrapped function so that hashing agrees with equals, and two wrappers of one
     * lambda fall in the same bucket.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
