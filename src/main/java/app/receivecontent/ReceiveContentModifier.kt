@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.receivecontent

import androidx.compose.ui.modifier.modifierLocalOf
import androidx.compose.ui.modifier.ModifierLocalModifierNode
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * Modifier local holding the current [ReceiveContentConfiguration]; null by default.
 */
internal val ReceiveContentModifierLocal: ProvidableModifierLocal<ReceiveContentConfiguration?> = modifierLocalOf { null }

/**
 * Returns the current [ReceiveContentConfiguration] if it can be read, else null.
 */
internal fun ModifierLocalModifierNode.findReceiveContentConfiguration(): ReceiveContentConfiguration? {
    // The local is read only while the node is attached; otherwise the result is null, the same as an
    // unset local.
    return when (node.isAttached) {
        true -> ReceiveContentModifierLocal.current
        false -> null
    }
}
