package image2;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

/**
 * A factory interface for creating objects at runtime.
 *
 * @param <T> The type of object this factory creates.
 */
public interface Factory<T>  {
    /**
     * Returns a new object.
     * @throws IllegalAccessException
     * @throws InstantiationException
     * @throws NoSuchMethodException
     * @throws InvocationTargetException
     */
    @NonNull
    T make() throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException;
}
