/*
 * Wraps DialogToBuyBinding.inflate as a singleton function object usable wherever a
 * LayoutInflater-to-binding function is expected.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder

import android.view.LayoutInflater
import app.binding.DialogToBuyBinding

object BindingInflater : (LayoutInflater) -> DialogToBuyBinding {
    override fun invoke(inflater: LayoutInflater): DialogToBuyBinding = DialogToBuyBinding.inflate(inflater)
}
