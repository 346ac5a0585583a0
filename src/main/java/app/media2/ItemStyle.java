/*
 * Holds the text size, color, typeface, and normal and selected button background ids for an item;
 * the constructor sets all of them, and they stay in public mutable fields.
 */
package app.media2;

import androidx.annotation.IdRes;
import androidx.annotation.ColorInt;

public class ItemStyle {

	public float textSize;
	@ColorInt
	public int textColor;
	public int textTypeface;
	@IdRes
	public int buttonBackground;
	@IdRes
	public int selectedButtonBackground;

	public ItemStyle(float textSize, int textColor, int textTypeface, int buttonBackground,
			int selectedButtonBackground) {
		this.textSize = textSize;
		this.textColor = textColor;
		this.textTypeface = textTypeface;
		this.buttonBackground = buttonBackground;
		this.selectedButtonBackground = selectedButtonBackground;
	}
}
