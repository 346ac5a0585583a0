/*
 * Key that wraps a KClass and uses type.nameOf() as its value. equals and hashCode compare only
 * that string, so two keys whose classes give the same name are equal. toString prints it as
 * q:'value'.
 */
package app.keys

import app.util2.nameOf
import kotlin.reflect.KClass

class ClassKey(val type: KClass<*>) : ValueProvider {
    override val value: String = type.nameOf()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ClassKey

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "q:'$value'"
    }
}
