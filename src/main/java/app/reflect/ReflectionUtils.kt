/*
 * Helpers that recognise methods taking a Composer followed by int parameters and wrap them in
 * MethodInvoker. A method qualifies only when its last Composer parameter is followed by exactly
 * the expected int slots and, optionally, int masks. findMethod looks one up by its real parameter
 * types, first without masks and then with them.
 */
package app.reflect

import androidx.compose.runtime.Composer
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.math.ceil

const val  SLOTS_PER_MASK=31
/**
 * Zero values keyed by primitive class name; boxed and reference types get null.
 */
fun primitiveDefault(c: Class<*>): Any? =
    when (c.name) {
        "boolean" -> false
        "byte" -> 0.toByte()
        "short" -> 0.toShort()
        "int" -> 0
        "long" -> 0L
        "char" -> '\u0000'
        "float" -> 0f
        "double" -> 0.0
        else -> null
    }

fun fromMethod(method: Method): MethodInvoker?{
    val argInfo = analyze(method)
    return if (argInfo.isComposableFlag){
        MethodInvoker(method, argInfo)
    }else null
}

fun slotCount(composerIndex: Int, receiver: Int): Int {
    // With a Composer at index 12 on an instance method, this gives ceil(13 / 10) = 2 slots.
    return if (composerIndex == 0) 1 else ceil((composerIndex + receiver) / 10.0).toInt()
}

fun maskCount(i: Int): Int {
    // One mask per 31 parameters, so 32 parameters need two.
    return ceil(i / SLOTS_PER_MASK.toDouble()).toInt()
}

inline fun <reified T> repeat(o: T, i: Int):Array<T?>{
    return Array(i){o}
}

// Finds the last Composer parameter and checks that the remaining int slots fit
private fun analyze(method: Method):ComposableInfo{
    val last = method.parameterTypes.indexOfLast {it==Composer::class.java}
    if(last==-1){
        return ComposableInfo(false, method.parameterTypes.size, 0, 0)
    }
    // The receiver counts as 1 for instance methods. For a static (String, int, Composer, int,
    // int) this gives last 2, one slot, mask index 4 and one mask, and 4 + 1 matches the five
    // parameters.
    val slotCount = slotCount(last, (!Modifier.isStatic(method.modifiers)).compareTo(false))
    val maskIndex = last+1+slotCount
    val maskCount = if(method.parameterTypes.size != maskIndex) maskCount(last) else 0
    return ComposableInfo(
        (maskIndex+maskCount == method.parameterTypes.size)
        , last
        , slotCount
        , maskCount
    )
}

fun findMethod(c: Class<*>, s: String, vararg cs: Class<*>):MethodInvoker{
    try{
        val fn = c.getDeclaredMethod(s,
            *cs, Composer::class.java, *repeat(Integer.TYPE,slotCount(cs.size,0))
        )
        return fromMethod(fn)!!
    }catch(e:ReflectiveOperationException){
        try{
            val fn = c.getDeclaredMethod(s,
                *cs, Composer::class.java, *repeat(Integer.TYPE,slotCount(cs.size,0)),
                *repeat(Integer.TYPE,maskCount(cs.size))
            )
            return fromMethod(fn)!!
        }catch(e:ReflectiveOperationException){
            throw NoSuchMethodException("${c.name}.$s")
        }
    }
}
