/*
 * Mutable holder for an optional title and a growable list of strings.
 */
package app.album.data

class TitleState {
    var title: String? = ""
    var list: ArrayList<String> = arrayListOf()
}
