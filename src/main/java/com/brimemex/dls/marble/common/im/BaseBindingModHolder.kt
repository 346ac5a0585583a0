/*
 * Holder that keeps a row's ViewBinding. It forwards the root view, context, module name,
 * parameters and optional params array to ModuleItemHolder.
 */
package com.brimemex.dls.marble.common.im

import android.content.Context
import android.view.View
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import androidx.viewbinding.ViewBinding

class BaseBindingModHolder<Binding : ViewBinding>(
    view: View?,
    context: Context?,
    var binding: Binding,
    override val modName: String,
    override val modParams: MutableMap<String, Any>,
    params: Array<String>? = null
) : ModuleItemHolder(view, context, modName, modParams, params)
