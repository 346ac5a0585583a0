/*
 * Wraps a Kotlin lambda as a LiveData Observer that passes each changed value to it.
 */
package com.brimemex.dls.marble.moudle.allCountry.countryPeriod.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

object CountryPeriodConstants {
    const val TYPE_DEFAULT = 1

    class LiveDataFunctionObserver(private val function: (Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Equality and hash go by the wrapped lambda, so two wrappers of one lambda instance count
         * as the same observer.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()

        override fun onChanged(value: Any?) {
            function(value)
        }
    }
}
