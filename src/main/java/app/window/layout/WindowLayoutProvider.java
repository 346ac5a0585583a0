/*
 * Declares a source of window layout updates. Callers check isLayoutSupported, register a Consumer
 * of WindowLayoutInfo with a Context and an Executor, and later unregister that same Consumer.
 */
package app.window.layout;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.window.layout.WindowLayoutInfo;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

/**
 * 窗口布局信息的提供者
 */
public interface WindowLayoutProvider {

    /**
     * Restricted to callers inside the library.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    boolean isLayoutSupported();

    /**
     * 注册给定的回调以接收布局更新
     */
    void registerLayoutCallback(
            @NotNull Context context,
            @NotNull Executor executor,
            @NotNull Consumer<WindowLayoutInfo> callback
    );

    /**
     * 注销之前添加的布局更新回调
     */
    void unregisterLayoutCallback(
            @NotNull Consumer<WindowLayoutInfo> callback
    );

}
