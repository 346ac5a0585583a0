package image2;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.lang.reflect.InvocationTargetException;

/**
 * A simple reflective factory.
 *
 * @param <T> The type of object this factory creates.
 */
public class ReflectiveFactory<T> implements Factory<T> {
    public final Bitmap.Config bitmapConfig;
    public final Class<? extends T> type;

    /**
     * Creates a new reflective factory for the given type and a default {@link android.graphics.Bitmap.Config config}.
     *
     * @param type         The type of the object to reflectively instantiate.
     */
    public ReflectiveFactory(@NonNull Class<? extends T> type) {
        // A null config makes make() use the no-argument constructor.
        this(type, null);
    }

    /**
     * Creates a new reflective factory for the given type and {@link android.graphics.Bitmap.Config config}.
     *
     * @param type         The type of the object to reflectively instantiate.
     * @param bitmapConfig The preferred bitmap config, or null to use the no-argument constructor.
     */
    public ReflectiveFactory(@NonNull Class<? extends T> type,
                             Bitmap.Config bitmapConfig) {
        this.type = type;
        this.bitmapConfig = bitmapConfig;
    }

    @Override
    @NonNull
    public T make() throws IllegalAccessException, InstantiationException,
            NoSuchMethodException, InvocationTargetException {
        // A null config selects the public no-argument constructor. Otherwise the type must
        // declare a public constructor that takes one Bitmap.Config, or getConstructor throws
        // NoSuchMethodException.
        if (bitmapConfig == null) {
            return type.newInstance();
        } else {
            return type.getConstructor(Bitmap.Config.class).newInstance(bitmapConfig);
        }
    }
}
