/*
 * Singleton function that inflates the cast-resolution dialog binding by delegating to the
 * binding's inflate.
 */
package com.brimemex.dls.marble.moudle.videoDisplay.ui

import android.view.LayoutInflater
import app.binding.DialogCastResolutionSelectBinding

object CastResolutionInflater : (LayoutInflater) -> DialogCastResolutionSelectBinding
by DialogCastResolutionSelectBinding::inflate
