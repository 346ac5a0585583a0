/*
 * Calls a method that takes a Composer plus trailing int parameters, through reflection, given
 * only its real arguments. It fills in the Composer, a block of int slots passed as zero, and int
 * masks with a bit set for each real argument that is missing or null. Equality and hashing follow
 * the wrapped Method alone.
 */
package app.reflect

import androidx.compose.runtime.Composer
import java.lang.reflect.Method
import java.lang.reflect.Parameter

class MethodInvoker(val method: Method,val argBindings: ComposableInfo) {
    fun getParameterCount():Int{
        return argBindings.realParamsTotal
    }

    fun getParameterTypes():Array<Class<*>>{
        // Drops the Composer and the trailing int parameters, so callers see only the real ones.
        return method.parameterTypes.copyOfRange(0,argBindings.realParamsTotal)
    }

    fun getParameters():Array<Parameter>{
        return method.parameters.copyOfRange(0,argBindings.realParamsTotal)
    }

    operator fun invoke(composer: Composer, instance: Any?, vararg args: Any?):Any?{
        val realParamsTotal = this.argBindings.realParamsCount

        val changedParamsTotal = this.argBindings.changedParams
        val defaultParamsTotal = this.argBindings.defaultParams
        val realParamTypesSizeTotal = this.method.parameterTypes.size

        // One bit per real parameter: set when the argument is missing or null
        val changedMasks = Array(defaultParamsTotal) { i ->
            val start = i * SLOTS_PER_MASK
            // Each mask covers 31 parameters; with three real parameters and args (x, null), bits
            // 1 and 2 are set, giving 6.
            val end = minOf(start + SLOTS_PER_MASK, realParamsTotal)
            (start until end).withIndex().fold(0) { mask, (index, paramIndex) ->
                val arg = if (paramIndex < args.size) args[paramIndex] else null
                val isRuntimeProvidedDefault = arg == null
                val isValueFixed = !isRuntimeProvidedDefault
                val changedBit = if (isValueFixed) 0 else 1
                mask or (changedBit shl index)
            }
        }

        val args: Array<Any?> = Array(realParamTypesSizeTotal) { i ->
            when (i) {
                in 0 until realParamsTotal -> {
                    // Inside this initializer, args still means the vararg; a missing argument
                    // becomes the zero value of its primitive type, or null.
                    when(i<=args.lastIndex ){
                        true -> args[i]
                        false -> primitiveDefault(method.parameterTypes[i])
                    }
                }
                // The Composer goes straight after the real arguments, and the int slots after it
                // are all passed as 0.
                realParamsTotal -> composer
                realParamsTotal + 1,
                in (realParamsTotal + 2)..(realParamsTotal + changedParamsTotal),
                -> 0
                in (realParamsTotal + changedParamsTotal + 1) until realParamTypesSizeTotal -> {
                    changedMasks[i - (realParamsTotal + changedParamsTotal + 1)]
                }else->{
                    throw IllegalStateException("Unexpected index")
                }

            }
        }

        return method.invoke(instance, *args)
    }
    override fun equals(other: Any?): Boolean {
        return when(other){
            is MethodInvoker -> method==other.method
            else->false
        }
    }

    override fun hashCode(): Int {
        return method.hashCode()
    }

}
