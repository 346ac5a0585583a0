@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.receivecontent

import androidx.compose.ui.modifier.g_2
import androidx.compose.ui.modifier.k_2
import androidx.compose.ui.modifier.q_2

/**
 * Modifier local holding the current [ReceiveContentConfiguration]; null by default.
 */
internal val ReceiveContentModifierLocal: q_2<ReceiveContentConfiguration?> = g_2.a { null }

/**
 * Returns the current [ReceiveContentConfiguration] if it can be read, else null.
 */
internal fun k_2.findReceiveContentConfiguration(): ReceiveContentConfiguration? {
    // The local is read only when e0().b3() is true; otherwise the result is null, the same as an
    // unset local.
    return when (e0().b3()) {
        true -> E(ReceiveContentModifierLocal)
        false -> null
    }
}
