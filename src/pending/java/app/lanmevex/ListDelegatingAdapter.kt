package app.lanmevex

import nb.d_2
import nb.m_2

class ListDelegatingAdapter<T>: m_2<List<T>>() {
    /**
     * Returns this so delegate registrations can be chained.
     */
    fun addDelegate(delegate: d_2<List<T>>): ListDelegatingAdapter<T> {
        b.c(delegate)
        return this
    }
}
