/*
 * Holds replaceable composable lambdas for the duration and update icons, each defaulting to the
 * Content of its matching object.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.compose

import androidx.compose.runtime.Composable

object UiElementsComposables {
    var durationIconLambda: @Composable (String) -> Unit = { id ->
        DurationIconComposable.Content(id)
    }

    var updateIconLambda: @Composable (String) -> Unit = { id ->
        UpdateIconComposable.Content(id)
    }
}
