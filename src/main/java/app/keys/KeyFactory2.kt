/*
 * Top-level key factories with overlapping forms. fromString, stringKey and keyFromName each give
 * StringKey(name), and the reified ones each give ClassKey(T::class).
 */
package app.keys

fun fromString(name: String): StringKey = StringKey(name)

inline fun <reified T : Any> reifiedKey(): ClassKey = ClassKey(T::class)

/**
 * The key is the enum's toString() in lower case, so RED becomes "red" and equals
 * StringKey("red").
 */
fun <E : Enum<E>> Enum<E>.enumKey(): ValueProvider = StringKey(toString().lowercase())

fun <E : Enum<E>> enumKeyDelegate(enum: Enum<E>): ValueProvider = enum.enumKey()

fun stringKey(name: String): StringKey = StringKey(name)

inline fun <reified T : Any> keyOfType(): ClassKey = ClassKey(T::class)

fun <E : Enum<E>> enumKeyOf(enum: Enum<E>): ValueProvider = enum.enumKey()

fun keyFromName(name: String): StringKey = StringKey(name)

inline fun <reified T : Any> typeKey(): ClassKey = ClassKey(T::class)
