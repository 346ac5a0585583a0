/*
 * Tree node for one XML element, holding its attributes, text and direct children, with name
 * lookups among direct children only.
 */
package app.xmltree

class XmlNode(val name: String) {
    var children: MutableList<XmlNode> = arrayListOf()
    var attributes: MutableMap<String, String> = mutableMapOf()
    var text: String? = ""

    fun findChildren(name: String): List<XmlNode>? {
        return try {
            children.filter { it.name == name }
        } catch (e: Exception) {
            null
        }
    }

    fun findChild(name: String): XmlNode? {
        return try {
            // first throws when no child matches; the catch turns that into null.
            children.first { it.name == name }
        } catch (e: Exception) {
            null
        }
    }
}
