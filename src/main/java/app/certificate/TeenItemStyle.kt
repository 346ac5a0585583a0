/*
 * Mutable style holder that defaults to the text style, a hex background color and image id 1.
 */
package app.certificate

class TeenItemStyle {
  var type: String = STYLE_TEEN_TXT
  var backgroundColor: String? = "#FF8A00"
  var localImgId: Int? = IMG_TEEN_1
}
