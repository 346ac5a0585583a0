/*
 * Factory like Supplier, whose create may throw the checked type E.
 */
package app.function;

public interface ThrowingSupplier<T, E extends Throwable> {
    T create() throws E;
}
