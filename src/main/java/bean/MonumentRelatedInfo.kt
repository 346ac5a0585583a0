package bean

/**
 * A picture related to a monument, shown in the list under the monument's details.
 */
class MonumentRelatedInfo {
    var name: String? = null
    var imgUrl: String? = null
}
