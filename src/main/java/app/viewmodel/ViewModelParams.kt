/*
 * Builds ViewModelParams from a ViewModelStoreOwner, taking its store and, when given, a
 * SavedStateOwner.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.savedstate.SavedStateOwner

//Parameters holder to pass arguments before building a ViewModel
class ViewModelParams(val store: ViewModelStore, val owner: SavedStateOwner? = null) {

    companion object Factory {
        fun create(storeOwner: ViewModelStoreOwner) = ViewModelParams(storeOwner.viewModelStore)
        fun of(storeOwner: ViewModelStoreOwner, owner: SavedStateOwner? = null) = ViewModelParams(storeOwner.viewModelStore, owner)

        fun from(owner: Any): ViewModelParams {
            // The cast throws unless owner is a ViewModelStoreOwner; if it is not also a
            // SavedStateOwner, the saved-state owner is null.
            return ViewModelParams((owner as ViewModelStoreOwner).viewModelStore, owner as? SavedStateOwner)
        }
    }
}
