/*
 * Declares the analytics calls study-plan screens make: clicks, forced clicks, generic events,
 * module show and close, page show and extra page parameters. Several calls take an optional
 * LifecycleOwner, and anlsLifecycleOwner supplies one that may be null. Module and page calls come
 * in overloads that take the same values either as a List or as an array or varargs. Click methods
 * accept an optional callback that is given a HashMap of String to Object and returns Unit.
 */
package com.brimemex.dls.marble.moudle.studyplan;

import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import app.annotation2.Nullable;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public interface StudyPlanAnalytics {
    /**
     * Same as the overload below, plus a LifecycleOwner that may be null.
     */
    void anlsClick(@NotNull String str, @Nullable String str2, @NotNull String str3, @Nullable LifecycleOwner lifecycleOwner, @Nullable Function1<? super HashMap<String, Object>, Unit> function1);

    void anlsClick(@NotNull String str, @Nullable String str2, @NotNull String str3, @Nullable Function1<? super HashMap<String, Object>, Unit> function1);

    void anlsClickParams(@NotNull String str, @NotNull String str2, @NotNull List<String> list, @NotNull String str3);

    void anlsEvent(@NotNull String str, @NotNull String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5, @NotNull List<String> list);

    void anlsForceClick(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4, @Nullable Function1<? super HashMap<String, Object>, Unit> function1);

    @Nullable
    LifecycleOwner anlsLifecycleOwner();

    void anlsModClose(@NotNull String str, @NotNull List<String> list, @Nullable LifecycleOwner lifecycleOwner);

    void anlsModClose(@NotNull String str, @NotNull String[] strArr, @Nullable LifecycleOwner lifecycleOwner);

    void anlsModShow(@NotNull String str, @NotNull String str2, @NotNull List<String> list, @Nullable LifecycleOwner lifecycleOwner);

    void anlsModShow(@NotNull String str, @NotNull String str2, @NotNull String[] strArr, @Nullable LifecycleOwner lifecycleOwner);

    void anlsPageAddParams(@NotNull String... strArr);

    void anlsPageShow(@NotNull String str, @NotNull String str2, @NotNull List<String> list);

    void anlsPageShow(@NotNull String str, @NotNull String str2, @NotNull String... strArr);
}
