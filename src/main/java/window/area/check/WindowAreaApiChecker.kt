@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package window.area.check

import androidx.window.area.reflectionguard.ExtensionWindowAreaStatusRequirements
import androidx.window.area.reflectionguard.WindowAreaComponentApi2Requirements
import androidx.window.area.reflectionguard.WindowAreaComponentApi3Requirements
import androidx.window.extensions.area.ExtensionWindowAreaPresentation
import androidx.window.reflection.ReflectionUtils

/**
 * Check requirements for [androidx.window.extensions.area.WindowAreaComponent] at the API level of the
 * extension.
 */
internal object WindowAreaApiChecker {

    /**
     * Check that `extensionWindowAreaPresentation` is supported for the `apiLevel`.
     *
     * @param extensionWindowAreaPresentation the reflective `Class` that matches
     * [ExtensionWindowAreaPresentation]
     * @param apiLevel the API level of the extension
     * @return `true` if the presentation class is supported, `false` otherwise.
     */
    fun isPresentationSupported(
        extensionWindowAreaPresentation: Class<*>,
        apiLevel: Int
    ): Boolean {
        // Presentation needs extension API level 3 or higher, so levels 2 and below are rejected
        // before any reflection.
        if (apiLevel <= 2) {
            return false
        }
        return ReflectionUtils.validateImplementation(
            extensionWindowAreaPresentation,
            ExtensionWindowAreaPresentation::class.java
        )
    }

    /**
     * Check that `extensionWindowAreaStatus` is supported for the `apiLevel`.
     *
     * @param extensionWindowAreaStatus the reflective `Class` that matches
     * [ExtensionWindowAreaStatus]
     * @param apiLevel the API level of the extension
     * @return `true` if the status class is supported, `false` otherwise.
     */
    fun isStatusSupported(extensionWindowAreaStatus: Class<*>, apiLevel: Int): Boolean {
        // Status is supported from level 2 up and is validated against the status requirements
        // type.
        if (apiLevel <= 1) {
            return false
        }
        return ReflectionUtils.validateImplementation(
            extensionWindowAreaStatus,
            ExtensionWindowAreaStatusRequirements::class.java
        )
    }

    /**
     * Check that `windowAreaComponent` is supported for the `apiLevel`.
     *
     * @param windowAreaComponent the reflective `Class` that matches [WindowAreaComponent]
     * @param apiLevel the API level of the extension
     * @return `true` if the component class is supported, `false` otherwise.
     */
    fun isComponentSupported(windowAreaComponent: Class<*>, apiLevel: Int): Boolean {
        // Level 1 and below have no supported component.
        if (apiLevel <= 1) {
            return false
        }
        // Level 2 is validated against the API-2 requirements. Every level from 3 up uses only the
        // API-3 requirements, so a level-3 component that fails them is unsupported even if it
        // meets level 2.
        if (apiLevel == 2) {
            return ReflectionUtils.validateImplementation(
                windowAreaComponent,
                WindowAreaComponentApi2Requirements::class.java
            )
        }
        return ReflectionUtils.validateImplementation(
            windowAreaComponent,
            WindowAreaComponentApi3Requirements::class.java
        )
    }
}
