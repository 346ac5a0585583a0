/*
 * Typed row holding an arbitrary payload; equality and hashing use only type and attachedData, so
 * items differing just in typeToChange or attachedDataId count as equal and collide in sets.
 */
package app.learning

class WsWrongBookItem {
    var type: Int = 0
    var attachedData: Any? = null
    var typeToChange: Int = -1
    var attachedDataId: Long = 0

    // only type and attachedData take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WsWrongBookItem
        if (type != other.type) return false
        // Payload comparison relies on the payload's own equals, so the row's equality is only as
        // strict as that payload's.
        if (attachedData != other.attachedData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (attachedData?.hashCode() ?: 0)
        return result
    }

    companion object{
        const val Type_Point_Single = 1
        const val Type_Point_Group_Title = 2
        const val Type_Question_Single = 3
        const val Type_Question_Group_End = 4
        const val Type_Collect_Question = 5
    }
}
