package app.media2;

import d.d0_2;
import d.l_2;

/**
 * Text and button styling held in public mutable fields, all filled by the constructor.
 */
public class ItemStyle {

	public float textSize;
	@l_2
	public int textColor;
	public int textTypeface;
	@d0_2
	public int buttonBackground;
	@d0_2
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
