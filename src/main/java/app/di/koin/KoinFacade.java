/*
 * Declares a wrapper over a Koin container that loads and unloads modules one at a time or in
 * lists, creates or binds a KoinApplication, and returns the Koin instance or closes it.
 */
package app.di.koin;

import java.util.List;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

import org.koin.core.module.Module;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;

public interface KoinFacade {

    void loadModules(@NonNull List<Module> modules);

    void loadModule(@NonNull Module moduleDefinition);

    void unloadModules(@NonNull List<Module> modules);

    void unloadModule(@NonNull Module moduleDefinition);

    void close();

    @NonNull
    KoinApplication createApplication(@NonNull Function1<? super KoinApplication, Unit> del);

    @NonNull
    Koin get();

    @NonNull
    KoinApplication bindApplication(@NonNull KoinApplication application);

    /**
     * Nullable counterpart to get, which is declared non-null.
     */
    @Nullable
    Koin getKoinOrNull();

}
