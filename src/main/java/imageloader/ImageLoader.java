package imageloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

/**
 * 加载图片
 */
public final class ImageLoader {

    /**
     * Manually sets a specific {@link Glide} to be returned by future
     * {@link ImageLoader#getGlide(Context)} calls.
     *
     * @deprecated Prefer {@link #initGlide(Context, GlideBuilder)} for the first initialization, or
     *             {@link #tearDown()} to clear the static Glide instance.
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(Glide glide) {
        Glide.init(glide);
    }

    /**
     * Initialize Glide to be used with a {@link GlideBuilder} that provides custom
     * implementations of some of the classes Glide uses.
     *
     * @param context Context used to initialize Glide.
     * @param builder The builder that will be used to create Glide.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        Glide.init(context, builder);
    }

    /**
     * Only for testing; allows Glide to be re-initialized in the same process.
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        Glide.tearDown();
    }

    /**
     * Returns a directory with a default name in the private cache directory of the application to
     * use to store retrieved media and thumbnails.
     *
     * @see #getPhotoCacheDir(Context, String)
     * @param context A context.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Returns a directory with the given name in the private cache directory of the application to
     * use to store retrieved media and thumbnails.
     *
     * @param context   A context.
     * @param cacheName The name of the subdirectory in which to store the cache.
     * @see #getPhotoCacheDir(Context)
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * With an application context, requests follow the application's lifecycle rather than a
     * screen's, so they are not stopped when an activity goes away.
     */
    @NonNull
    public static RequestManager withContext(
            @NonNull Context context) {
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager withActivity(@NonNull Activity activity) {
        return Glide.with(activity);
    }

    @NonNull
    public static RequestManager withFragmentActivity(
            @NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }

    /**
     * Takes the framework android.app.Fragment, which the platform deprecates; withSupportFragment
     * is the androidx counterpart.
     */
    @Deprecated
    @NonNull
    public static RequestManager withFragment(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }

    @NonNull
    public static RequestManager withSupportFragment(
            @NonNull androidx.fragment.app.Fragment fragment) {
        return Glide.with(fragment);
    }

    /**
     * Glide looks up the fragment or activity that owns the view and ties the request to its
     * lifecycle, falling back to the application's.
     */
    @NonNull
    public static RequestManager withView(@NonNull View view) {
        return Glide.with(view);
    }
}
