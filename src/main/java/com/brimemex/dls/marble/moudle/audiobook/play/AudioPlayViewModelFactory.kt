/*
 * Builds AudioPlayViewModel instances from creation extras: the view-model key is read as the book
 * id and PlayIdKey as the play id, then loadAudioBook starts loading before the model is returned.
 */
package com.brimemex.dls.marble.moudle.audiobook.play

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

object AudioPlayViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val bookId = extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] as String
        val playId = extras[PlayIdKey.INSTANCE]
        val viewModel = super.create(modelClass) as AudioPlayViewModel
        viewModel.loadAudioBook(bookId, playId)
        return viewModel as T
    }
}
