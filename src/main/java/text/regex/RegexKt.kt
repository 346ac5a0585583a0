package text.regex

/**
 * Returns a named group with the specified [name] from this group collection,
 * or throws [UnsupportedOperationException] if the collection does not support lookup by name.
 */
@SinceKotlin("1.2")
public fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? = when (this) {
    is MatchNamedGroupCollection -> get(name)
    else -> throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
}
