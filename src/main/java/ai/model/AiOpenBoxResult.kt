/*
 * Result of opening a box, with a success flag, the star count before opening and the stars added.
 */
package ai.model

data class AiOpenBoxResult(

        var addStarNum: Int = 0,

        var beforeStarNum: Int = 0,

        var success: Boolean = false
) {
    override fun toString(): String {
        return "AIOpenBoxResult(addStarNum=$addStarNum, beforeStarNum=$beforeStarNum, success=$success)"
    }
}
