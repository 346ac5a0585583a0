package app.di2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.annotation2.NonNull;
import androidx.annotation.Nullable;

import org.koin.core.KoinApplication;

public final class KoinAppKt {
    @NonNull
    public static final KoinApplication koinApplication(@Nullable Function1<? super KoinApplication, Unit> appDeclaration) {
        KoinApplication a = KoinApplication.Companion.init();
        // Runs the declaration on the new application before returning it.
        if (appDeclaration != null) {
            appDeclaration.invoke(a);
        }
        return a;
    }

    /**
     * Bit 0 set means the argument was omitted, so null is passed on.
     */
    public static KoinApplication koinApplication$default(Function1 function1, int i, Object obj) {
        if ((i & 1) != 0) {
            function1 = (Function1) null;
        }
        return koinApplication(function1);
    }
}
