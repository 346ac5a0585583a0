package mvvm

import androidx.lifecycle.LifecycleOwner

/** Something that can name the lifecycle owner its observers should follow. */
interface LifecycleOwnerProvider {
    fun owner(): LifecycleOwner
}
