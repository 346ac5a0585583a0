/*
 * Builds a KoinModuleDefinition with the given createdAtStart flag, runs the declaration block on
 * it, and returns it.
 */
package app.di2

import app.module.KoinModuleDefinition

fun module(
    createdAtStart: Boolean = false,
    moduleDeclaration: KoinModuleDefinition.() -> Unit
): KoinModuleDefinition {
    val module = KoinModuleDefinition(createdAtStart)
    module.moduleDeclaration()
    return module
}


/**
 * The override argument is never read, so this returns the same result as module.
 */
@Deprecated(message = "'override' parameter is not used anymore. See 'allowOverride' in KoinApplication")
fun moduleWithOverride(
    createdAtStart: Boolean = false,
    override: Boolean = false,
    moduleDeclaration: KoinModuleDefinition.() -> Unit
): KoinModuleDefinition {
    val module = KoinModuleDefinition(createdAtStart)
    module.moduleDeclaration()
    return module
}
