package app.shared.code.core.feature.webview.permission;

import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.permission.PermissionFail;

import java.util.List;

import app.functions.Consumer2;

/**
 * Answer to a web page's storage permission request: a denial that may no longer be asked opens the app's settings.
 */
public class StoragePermissionCallback implements Consumer2<List<PermissionFail>> {
    private final BaseActivity activity;

    public StoragePermissionCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<PermissionFail> fails) {
        if (fails != null && !fails.isEmpty() && fails.get(0).isNeverAsk()) {
            activity.startToSettings();
        }
    }
}
