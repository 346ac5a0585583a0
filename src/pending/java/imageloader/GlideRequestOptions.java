/*
 * Provides a RequestOptions subclass whose chained calls keep returning GlideRequestOptions, so
 * calls can be chained without casting. Each static ...Of factory starts from a new instance and
 * applies one superclass method. The six argument-free factories build their instance once and
 * then hand the same cached object to every caller. Each instance override only calls the
 * superclass method and casts its result back to this class. The cast succeeds only when the
 * superclass returns an object of this runtime class.
 */
package imageloader;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import md.d_2;

public final class GlideRequestOptions extends ge.f_2 implements Cloneable {
    /**
     * Lazily filled caches for the argument-free factories, one field per factory. Each stays null
     * until its factory first runs and then holds the shared instance it returns. Callers of those
     * factories all receive the same object instead of a fresh one.
     */
    public static GlideRequestOptions fitCenterOptions;
    public static GlideRequestOptions centerInsideOptions;
    public static GlideRequestOptions centerCropOptions;
    public static GlideRequestOptions dontTransformOptions;
    public static GlideRequestOptions dontAnimateOptions;
    public static GlideRequestOptions disallowHardwareOptions;

    /**
     * Each factory from here on that takes an argument creates a new instance per call, so the
     * options it returns are not shared between callers. The annotations on its parameter record
     * the range or nullness it expects.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions downsampleOf(@NonNull DownsampleStrategy strategy) {
        return new GlideRequestOptions().y(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideRequestOptions().z(format);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions qualityOf(@IntRange(from = 0, to = 100) int value) {
        return new GlideRequestOptions().A(value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions placeholderResourceOf(@DrawableRes int drawableId) {
        return new GlideRequestOptions().B(drawableId);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions placeholderOf(@Nullable Drawable placeholder) {
        return new GlideRequestOptions().C(placeholder);
    }

    /**
     * Built once, with K then l applied, and stored in fitCenterOptions. Every later call returns
     * that same stored object.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions fitCenterOf() {
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideRequestOptions().K().l();
        }
        return fitCenterOptions;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions decodeFormatOf(@NonNull DecodeFormat decodeFormat) {
        return new GlideRequestOptions().L(decodeFormat);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions videoFrameOf(@IntRange(from = 0) long frameTimeMicros) {
        return new GlideRequestOptions().M(frameTimeMicros);
    }

    /**
     * Same caching pattern as fitCenterOf, with w then l applied and the result stored in
     * centerCropOptions.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions centerCropOf() {
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().w().l();
        }
        return centerCropOptions;
    }

    /**
     * Same caching pattern, with x then l applied, kept in centerInsideOptions.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions centerInsideOf() {
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().x().l();
        }
        return centerInsideOptions;
    }

    /**
     * The type parameter ties the option key to its value type at compile time, so a mismatched
     * value fails to compile.
     */
    @NonNull
    @CheckResult
    public static <T> GlideRequestOptions optionOf(
            @NonNull d_2<T> option,
            @NonNull T value) {
        return new GlideRequestOptions().b1(option, value);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions sizeOf(int i) {
        return new GlideRequestOptions().J0(i);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions transformOf(@NonNull md.h_2<Bitmap> transformation) {
        return new GlideRequestOptions().n1(transformation);
    }

    /**
     * Passes both dimensions unchanged to L0 on a new instance.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions overrideOf(int width, int height) {
        return new GlideRequestOptions().L0(width, height);
    }

    /**
     * Same caching pattern, with m then l applied, kept in dontTransformOptions.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions dontTransformOf() {
        if (dontTransformOptions == null) {
            dontTransformOptions = new GlideRequestOptions().m().l();
        }
        return dontTransformOptions;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions errorResourceOf(@DrawableRes int drawableId) {
        return new GlideRequestOptions().N0(drawableId);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions errorOf(@Nullable Drawable drawable) {
        return new GlideRequestOptions().P0(drawable);
    }

    /**
     * Same caching pattern, with n then l applied, kept in dontAnimateOptions.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions dontAnimateOf() {
        if (dontAnimateOptions == null) {
            dontAnimateOptions = new GlideRequestOptions().n().l();
        }
        return dontAnimateOptions;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions priorityOf(@NonNull Priority priority) {
        return new GlideRequestOptions().Q0(priority);
    }

    /**
     * Same caching pattern, with p then l applied, kept in disallowHardwareOptions.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions disallowHardwareOf() {
        if (disallowHardwareOptions == null) {
            disallowHardwareOptions = new GlideRequestOptions().p().l();
        }
        return disallowHardwareOptions;
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions signatureOf(@NonNull md.b_2 signature) {
        return new GlideRequestOptions().c1(signature);
    }

    /**
     * The annotation documents the expected range of 0 to 1 for the multiplier; the value itself
     * is passed on unchanged.
     */
    @NonNull
    @CheckResult
    public static GlideRequestOptions sizeMultiplierOf(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return new GlideRequestOptions().d1(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions resourceClassOf(@NonNull Class<?> resourceClass) {
        return new GlideRequestOptions().t(resourceClass);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions skipMemoryCacheOf(boolean skip) {
        return new GlideRequestOptions().e1(skip);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions diskCacheStrategyOf(@NonNull pd.j_2 strategy) {
        return new GlideRequestOptions().v(strategy);
    }

    @NonNull
    @CheckResult
    public static GlideRequestOptions timeoutOf(@IntRange(from = 0) int value) {
        return new GlideRequestOptions().h1(value);
    }

    /**
     * Narrows the superclass return type through a covariant override, so a chain such as
     * downsampleOf(strategy).A(90) stays typed as GlideRequestOptions. The overrides that follow
     * use the same cast.
     */
    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions y(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestOptions) super.y(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions n1(@NonNull md.h_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.n1(transformation);
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions p1(@NonNull md.h_2<Bitmap>... transformations) {
        return (GlideRequestOptions) super.p1(transformations);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @CheckResult
    @NonNull
    public final GlideRequestOptions q1(
            @NonNull md.h_2<Bitmap>... transformations) {
        return (GlideRequestOptions) super.q1(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions z(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.z(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions r1(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestOptions)
                super.r1(useUnlimitedSourceGeneratorsPool);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions s1(boolean useAnimationPool) {
        return (GlideRequestOptions) super.s1(useAnimationPool);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions A(@IntRange(from = 0, to = 100) int value) {
        return (GlideRequestOptions) super.A(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions B(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.B(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions C(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.C(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions I(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.I(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions J(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.J(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions K() {
        return (GlideRequestOptions) super.K();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions L(@NonNull DecodeFormat format) {
        return (GlideRequestOptions) super.L(format);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions M(@IntRange(from = 0) long frameTimeMicros) {
        return (GlideRequestOptions) super.M(frameTimeMicros);
    }

    @NonNull
    @Override
    public GlideRequestOptions u0() {
        return (GlideRequestOptions) super.u0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions v0(boolean value) {
        return (GlideRequestOptions) super.v0(value);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions w0() {
        return (GlideRequestOptions) super.w0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions x0() {
        return (GlideRequestOptions) super.x0();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestOptions z0() {
        return (GlideRequestOptions) super.z0();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions A0() {
        return (GlideRequestOptions) super.A0();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions E0(
            @NonNull Class<Y> resourceClass, @NonNull md.h_2<Y> transformation) {
        return (GlideRequestOptions) super.E0(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions F0(@NonNull md.h_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.F0(transformation);
    }

    /**
     * Accepts any options type from the superclass hierarchy and returns the result typed as this
     * class.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions a(@NonNull ge.a_2<?> other) {
        return (GlideRequestOptions) super.a(other);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions J0(int target) {
        return (GlideRequestOptions) super.J0(target);
    }

    @NonNull
    @Override
    public GlideRequestOptions l() {
        return (GlideRequestOptions) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions L0(int width, int height) {
        return (GlideRequestOptions) super.L0(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions N0(@DrawableRes int resourceId) {
        return (GlideRequestOptions) super.N0(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions P0(@Nullable Drawable drawable) {
        return (GlideRequestOptions) super.P0(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions Q0(@NonNull Priority priority) {
        return (GlideRequestOptions) super.Q0(priority);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions p() {
        return (GlideRequestOptions) super.p();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions b1(@NonNull d_2<Y> option, @NonNull Y value) {
        return (GlideRequestOptions) super.b1(option, value);
    }

    /**
     * The cast also covers clone, so a copy keeps this class's chainable return types.
     */
    @CheckResult
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions c1(@NonNull md.b_2 signature) {
        return (GlideRequestOptions) super.c1(signature);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions t(@NonNull Class<?> resourceClass) {
        return (GlideRequestOptions) super.t(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions d1(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        return (GlideRequestOptions) super.d1(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions e1(boolean skip) {
        return (GlideRequestOptions) super.e1(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions u() {
        return (GlideRequestOptions) super.u();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions v(@NonNull pd.j_2 strategy) {
        return (GlideRequestOptions) super.v(strategy);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions f1(@Nullable Resources.Theme theme) {
        return (GlideRequestOptions) super.f1(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions h1(@IntRange(from = 0) int value) {
        return (GlideRequestOptions) super.h1(value);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions w() {
        return (GlideRequestOptions) super.w();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequestOptions x() {
        return (GlideRequestOptions) super.x();
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> GlideRequestOptions k1(@NonNull Class<Y> resourceClass, @NonNull md.h_2<Y> transformation) {
        return (GlideRequestOptions) super.k1(resourceClass, transformation);
    }
}
