/*
 * Lists six tag style variants as singleton objects of a sealed class, so a when over TagStyle
 * covers every case without an else branch.
 */
package ui.tag

sealed class TagStyle {
    object Solid : TagStyle()

    object Dashed : TagStyle()

    object Outline2 : TagStyle()

    object Gradient : TagStyle()

    object Rounded : TagStyle()

    object Plain : TagStyle()

}
