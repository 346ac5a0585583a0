/*
 * Declares a generic interface: a takes a T and returns K, and b returns an Iterator<T>.
 */
package kotlin.collections;

import java.util.Iterator;

import jl0.t0_2;

@t0_2(version = "1.1")
public interface w0_2<T, K> {

    public K a(T elem);

    @lr0.k_2
    public Iterator<T> b();
}
