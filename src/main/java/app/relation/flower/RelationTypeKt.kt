/*
 * Maps relation type numbers 1 to 14 to their API names, colours and display labels, and maps API
 * names back to numbers. All of these are extensions on StarDrareTecActivity's companion.
 */
package app.relation.flower

import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity

/** 关系类型编号对应的接口名称，未知编号返回空串。 */
fun StarDrareTecActivity.Companion.typeName(type: Int): String = when (type) {
    // typeIdOf reverses this table for all fourteen names, so typeIdOf(typeName(n)) == n for every
    // n from 1 to 14.
    1 -> "FAMILY"
    2 -> "LOVE"
    3 -> "TEACH"
    4 -> "DESTROY"
    5 -> "FRIENDSHIP"
    6 -> "LOCATION"
    7 -> "CAREER"
    8 -> "ACHIEVEMENT"
    9 -> "ENEMY"
    10 -> "ATTRIBUTION"
    11 -> "INFLUENCE"
    12 -> "EXPERIENCE"
    13 -> "OTHER"
    14 -> "EVOLUTION"
    else -> ""
}

/**
 * 关系类型编号对应的颜色。 */
fun StarDrareTecActivity.Companion.typeColor(type: Int): Int = when (type) {
    // Literals with ff in the top byte exceed Int.MAX_VALUE and are typed Long, so toInt keeps the
    // same 32 bits as a signed colour Int.
    1 -> 0xffD8A82F.toInt()
    2 -> 0xffCF2C50.toInt()
    3 -> 0xff448D60.toInt()
    4 -> 0xffAD6E52.toInt()
    5 -> 0xff349C97.toInt()
    6 -> 0xff7390B6.toInt()
    7 -> 0xff4D5CAC.toInt()
    8 -> 0xffA9906D.toInt()
    9 -> 0xffBE3535.toInt()
    10 -> 0xff8D6644.toInt()
    // 11 and 12 share one colour. 14 has no branch and gets the else colour, like any unknown
    // number.
    11, 12 -> 0xff73448D.toInt()
    13 -> 0xff8D949B.toInt()
    else -> 0xffDC744E.toInt()
}

/**
 * 接口名称对应的关系类型编号，未知名称返回 -1。 */
fun StarDrareTecActivity.Companion.typeIdOf(name: String?): Int = when (name) {
    "DESTROY" -> 4
    "LOCATION" -> 6
    "FRIENDSHIP" -> 5
    "EVOLUTION" -> 14
    "ACHIEVEMENT" -> 8
    "INFLUENCE" -> 11
    "LOVE" -> 2
    "ENEMY" -> 9
    "OTHER" -> 13
    "TEACH" -> 3
    "EXPERIENCE" -> 12
    "ATTRIBUTION" -> 10
    "CAREER" -> 7
    "FAMILY" -> 1
    else -> -1
}

/**
 * 关系类型编号对应的展示文案。 */
fun StarDrareTecActivity.Companion.typeLabel(type: Int): String = when (type) {
    1 -> ResUtils.getString(R.string.kindship)
    2 -> ResUtils.getString(R.string.love)
    3 -> ResUtils.getString(R.string.teach)
    4 -> ResUtils.getString(R.string.destroy)
    5 -> ResUtils.getString(R.string.friendship)
    6 -> ResUtils.getString(R.string.location)
    7 -> ResUtils.getString(R.string.career)
    8 -> ResUtils.getString(R.string.achievement)
    9 -> ResUtils.getString(R.string.enemy)
    10 -> ResUtils.getString(R.string.attribution)
    11 -> ResUtils.getString(R.string.influence)
    12 -> ResUtils.getString(R.string.experience)
    // 13 and every number outside 1 to 14 resolve to the same other string.
    13 -> ResUtils.getString(R.string.other)
    14 -> ResUtils.getString(R.string.evolution)
    else -> ResUtils.getString(R.string.other)
}
