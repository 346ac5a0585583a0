/*
 * Shows a toast through showToast and emits no value into the collector.
 */
package com.brimemex.dls.marble.moudle.ugc.article

import com.brimemex.dls.marble.common.extensions.showToast
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Pair<String, String?>>.uploadExternalUrlsSource(){
    showToast(context = "")
}
