/*
 * A single-method function turning an input of type K into a value of type V.
 */
package app.cache;

public interface Converter<K, V> {
    V apply(K input);
}
