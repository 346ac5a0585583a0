/*
 * Lets one instance factory from the module DSL also be looked up by extra types. Each function
 * changes the bean definition held by the pair's factory and returns the same pair for chaining.
 */
package app.di2

import org.koin.core.definition.Callbacks
import org.koin.core.definition.indexKey
import app.module.KoinModuleDefinition
import kotlin.Pair
import kotlin.reflect.KClass
import org.koin.core.instance.InstanceFactory

inline fun <reified T : Any> Pair<KoinModuleDefinition, InstanceFactory<*>>.bindAny(): Pair<KoinModuleDefinition, InstanceFactory<*>> {
    return bindClass(T::class)
}

/**
 * Appends klass to secondaryTypes and saves the factory under a key built from klass plus the
 * definition's qualifier and scope qualifier.
 */
fun Pair<KoinModuleDefinition, InstanceFactory<*>>.bindClass(klass: KClass<out Any>): Pair<KoinModuleDefinition, InstanceFactory<*>> {
    second.beanDefinition.secondaryTypes = second.beanDefinition.secondaryTypes + klass
    val key2 = indexKey(klass, second.beanDefinition.qualifier, second.beanDefinition.scopeQualifier)
    first.saveMapping(key2, second, true)
    return this
}

fun <T> Pair<KoinModuleDefinition, InstanceFactory<T>>.onClose(onClose: (T) -> Unit): Pair<KoinModuleDefinition, InstanceFactory<T>> {
    // Replaces any callbacks already set on the definition.
    second.beanDefinition.callbacks = Callbacks(onClose)
    return this
}

fun Pair<KoinModuleDefinition, InstanceFactory<*>>.bindClasses(klasses: Array<KClass<*>>): Pair<KoinModuleDefinition, InstanceFactory<*>> {
    // Same as bindClass, applied to each class in order; an empty array changes nothing.
    second.beanDefinition.secondaryTypes = second.beanDefinition.secondaryTypes + klasses
    klasses.forEach { klass ->
        val key2 = indexKey(klass, second.beanDefinition.qualifier, second.beanDefinition.scopeQualifier)
        first.saveMapping(key2, second, true)
    }
    return this
}
