/*
 * Lets delegates be registered in a chain: addDelegate passes each one to delegatesManager and
 * returns the same adapter.
 */
package app.lanmevex

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ListDelegatingAdapter<T>: ListDelegationAdapter<List<T>>() {
    fun addDelegate(delegate: AdapterDelegate<List<T>>): ListDelegatingAdapter<T> {
        delegatesManager.addDelegate(delegate)
        return this
    }
}
