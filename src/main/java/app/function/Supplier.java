/*
 * Single-method factory producing a value of type T without input.
 */
package app.function;

public interface Supplier<T> {
    T create();
}
