package app.shared.code.core.feature.photo;

import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper;

import dialog.ListAlertDialog;

/**
 * A picker dialog's "take photo" item: opens the camera with the option, answering to the request code.
 */
public class TakePhotoListener implements ListAlertDialog.ItemAction {
    private final PickImageHelper.PickImageOption option;
    private final ActivityContext activity;
    private final int requestCode;

    public TakePhotoListener(PickImageHelper.PickImageOption option, ActivityContext activity, int requestCode) {
        this.option = option;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onSelected() {
        PickImageHelper.takePhoto(option, activity, requestCode);
    }
}
