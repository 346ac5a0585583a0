package app.shared.code.core.feature.photo;

import com.brimemex.dls.marble.common.base.ActivityContext;
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper;

import dialog.ListAlertDialog;

/**
 * A picker dialog's "choose from album" item: opens the album with the option, answering to the request code.
 */
public class AlbumPickListener implements ListAlertDialog.ItemAction {
    private final PickImageHelper.PickImageOption option;
    private final ActivityContext activity;
    private final int requestCode;

    public AlbumPickListener(PickImageHelper.PickImageOption option, ActivityContext activity, int requestCode) {
        this.option = option;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onSelected() {
        PickImageHelper.pickFromAlbum(activity, requestCode, option);
    }
}
