/*
 * Reads a Parcelable type's static CREATOR by reflection; a missing field throws
 * NoSuchFieldException, and a value that is not a Creator fails the require check.
 */
package parcelable.reflect

import android.os.Parcelable

@Suppress("NOTHING_TO_INLINE")
inline fun <reified T : Parcelable> findCreator(): Parcelable.Creator<T> {
    val field = T::class.java.getDeclaredField("CREATOR")
    val creator = field.get(null) as? Parcelable.Creator<T>
    require(creator != null) { "Could not access CREATOR field in class ${T::class.simpleName}" }
    return creator
}
