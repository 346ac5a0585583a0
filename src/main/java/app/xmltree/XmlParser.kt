/*
 * Builds an XmlNode tree from an XML stream with Android's pull parser, with namespace processing
 * off. parse keeps a stack of open elements in nodes: each start tag becomes a child of the stack
 * top and is then pushed, and each end tag pops unless only the root is left. getRoot returns the
 * bottom of that stack and findNodeByName searches only nodes still on it, so both rely on parse
 * having run first.
 */
package app.xmltree

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.InputStream

class XmlParser() {

    private var nodes: MutableList<XmlNode> = arrayListOf()

    fun getRoot(): XmlNode {
        return nodes.firstOrNull() ?: throw Exception("No root in xml document")
    }

    fun findNodeByName(name: String): XmlNode? {
        return try {
            nodes.first { it.name == name }
        } catch (e: Exception) {
            null
        }
    }

    fun parse(stream: InputStream) {
        nodes = arrayListOf<XmlNode>()
        val pullParser = Xml.newPullParser()

        pullParser.setFeature(
            "http://xmlpull.org/v1/doc/features.html#process-namespaces",
            false
        )

        pullParser.setInput(stream, null)
        // nextTag skips leading whitespace and stops on the first tag, so the loop starts at the
        // root element.
        pullParser.nextTag()

        while (pullParser.eventType != XmlPullParser.END_DOCUMENT) {
            when (pullParser.eventType) {
                XmlPullParser.START_TAG -> {
                    val elementName = pullParser.name
                    val node = XmlNode(name = elementName)
                    for (i in 0 until pullParser.attributeCount) {
                        node.attributes[pullParser.getAttributeName(i)] =
                            pullParser.getAttributeValue(i)
                    }

                    if (nodes.isNotEmpty()) {
                        nodes.last().children.add(node)
                    }
                    nodes.add(node)
                }

                XmlPullParser.END_TAG -> {
                    // The root stays on the stack so it can be returned afterwards
                    if (nodes.size > 1) {
                        nodes.remove(nodes.last())
                    }
                }

                // Text goes to the innermost open element and is appended, so pieces split by
                // CDATA or entity references join into one string.
                XmlPullParser.TEXT, XmlPullParser.CDSECT, XmlPullParser.ENTITY_REF ->
                    nodes.last().text += pullParser.text
                else -> {}
            }
            // nextToken, not next, is used so CDSECT and ENTITY_REF arrive as their own events,
            // which the branch above handles.
            pullParser.nextToken()
        }
        stream.close()
    }
}
