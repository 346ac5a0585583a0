/*
 * Creates a Koin application with KoinApplication.Companion.init(). When a configuration function
 * is given, it runs that function on the new instance before returning it, so the caller receives
 * an application that is already configured.
 */
package app.di2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.annotation2.NonNull;
import androidx.annotation.Nullable;

import org.koin.core.KoinApplication;

public final class KoinAppKt {
    @NonNull
    public static final KoinApplication koinApplication(@Nullable Function1<? super KoinApplication, Unit> appDeclaration) {
        KoinApplication koinApp = KoinApplication.Companion.init();
        if (appDeclaration != null) {
            appDeclaration.invoke(koinApp);
        }
        return koinApp;
    }

    /**
     * When bit 0 of mask is set, appDeclaration is replaced with null before delegating, so mask 1
     * yields an unconfigured application. marker is never read.
     */
    public static KoinApplication koinApplication$default(Function1 appDeclaration, int mask, Object marker) {
        if ((mask & 1) != 0) {
            appDeclaration = (Function1) null;
        }
        return koinApplication(appDeclaration);
    }
}
