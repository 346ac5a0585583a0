/*
 * Holds a mutable integer type and a name, which default to 0 and empty.
 */
package app.notification.model

class NamedType(var type: Int = 0, var name: String = "")
