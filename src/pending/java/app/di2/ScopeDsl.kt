package app.di2

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.indexKey
import app.keys.ValueProvider
import app.module.KoinModuleDefinition
import kotlin.DeprecationLevel
import kotlin.Pair
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.ScopedInstanceFactory

/**
 * Koin Scope components DSL (Scoped)
 *
 */
class ScopeDsl(
    val scopeQualifier: ValueProvider,
    val module: KoinModuleDefinition
) {
    /**
     * Add definition within which scope will be created
     *
     * @param qualifier - bean qualifier.
     * @param definition - Scope definition for the bean
     */
    inline fun <reified T : Any> factory(qualifier: ValueProvider? = null, noinline definition: Definition<T>): Pair<KoinModuleDefinition, InstanceFactory<T>> {
        // Factory kind gives a new instance per request; secondary types start empty and are added
        // later through bindClass or bindClasses.
        val beanDefinition = BeanDefinition(scopeQualifier, T::class, qualifier, definition, Kind.Factory, listOf())
        // The key combines primary type, qualifier and this scope's qualifier, so the same type
        // under another qualifier gets its own key.
        val key2 = indexKey(beanDefinition.primaryType, qualifier, scopeQualifier)
        val instanceFactory = FactoryInstanceFactory(beanDefinition)
        module.saveMapping(key2, instanceFactory)
        // Returning the module with the factory lets bindAny, bindClasses and onClose chain on the
        // result.
        return Pair(module, instanceFactory)
    }

    /**
     * Add definition within which scope will be created
     *
     * @param qualifier - bean qualifier.
     * @param definition - Scope definition for the bean
     */
    inline fun <reified T : Any> scoped(qualifier: ValueProvider? = null, noinline definition: Definition<T>): Pair<KoinModuleDefinition, InstanceFactory<T>> {
        // Scoped kind keeps one instance per scope.
        val beanDefinition = BeanDefinition(scopeQualifier, T::class, qualifier, definition, Kind.Scoped, listOf())
        val key2 = indexKey(beanDefinition.primaryType, qualifier, scopeQualifier)
        val instanceFactory = ScopedInstanceFactory(beanDefinition)
        module.saveMapping(key2, instanceFactory)
        return Pair(module, instanceFactory)
    }

    /**
     * ERROR level rejects every call at compile time; the body would throw IllegalStateException
     * anyway.
     */
    @Deprecated(message = "Can't use Single in a scope. Use Scoped instead", level = DeprecationLevel.ERROR)
    fun <T> single(qualifier: ValueProvider? = null, definition: Definition<T>): Pair<KoinModuleDefinition, InstanceFactory<T>> =
        error("Scoped definition is deprecated and has been replaced with Single scope definitions")
}
