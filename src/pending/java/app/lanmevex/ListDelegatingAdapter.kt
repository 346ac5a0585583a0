package app.lanmevex

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import nb.m_2

class ListDelegatingAdapter<T>: m_2<List<T>>() {
    /**
     * Returns this so delegate registrations can be chained.
     */
    fun addDelegate(delegate: AdapterDelegate<List<T>>): ListDelegatingAdapter<T> {
        b.c(delegate)
        return this
    }
}
