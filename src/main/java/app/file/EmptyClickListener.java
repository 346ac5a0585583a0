/*
 * Implements a click listener whose onClick ignores every click and does nothing.
 */
package app.file;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {

	}
}
