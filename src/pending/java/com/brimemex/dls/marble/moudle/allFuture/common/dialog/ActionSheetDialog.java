/*
 * An action sheet dialog type that adds nothing to BaseDialog.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import app.core.base.main.module.future.common.dialog.BaseDialog;

public class ActionSheetDialog extends BaseDialog {
}
