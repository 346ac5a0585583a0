package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.keys.ValueProvider
import app.savedstate.SavedStateOwner
import org.koin.core.parameter.ParametersHolder
import kotlin.reflect.KClass

//Parameters holder to pass arguments before building a ViewModel
class ViewModelParameters<T : ViewModel>(
        val clazz: KClass<T>,
        val qualifier: ValueProvider? = null,
        val parametersDefinition: (() -> ParametersHolder)? = null,
        val state: Bundle? = null,
        val viewModelStore: ViewModelStore,
        val owner: SavedStateOwner? = null)
