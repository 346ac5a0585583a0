/*
 * Defines an executor with a single execute call meant for the main thread, and a Factory that
 * builds one from a Target2 and an ImageResult. The Factory's defaultFactory is a
 * TargetRequest.DefaultFactory.
 */
package app.request;

import coil.request.ImageResult;

import androidx.annotation.MainThread;

import kotlin.jvm.JvmField;

import app.annotation2.NonNull;

public interface RequestExecutor {
    /**
     * Delivers the result to the target.
     */
    @MainThread
    void execute();

    interface Factory {

         /**
          * Fields declared in an interface are implicitly public static final, so holder and
          * defaultFactory are shared constants, and holder is the single DefaultHolder instance.
          */
         @NonNull
         DefaultHolder holder = DefaultHolder.instance;
        @JvmField
         @NonNull
         Factory defaultFactory = new TargetRequest.DefaultFactory();

        /**
         * Create a new instance of a [RequestExecutor].
         */
        @NonNull
        RequestExecutor create(@NonNull Target2 target, @NonNull ImageResult request);

        final class DefaultHolder {
             public static final DefaultHolder instance = new DefaultHolder();
        }
    }
}
