/*
 * Supplies the icon, localized title and PlatformType.QQ_ZONE for a platform share item; the class
 * is declared abstract, so only concrete subclasses can be instantiated.
 */
package app.share.menu;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;

public abstract class QzoneShareItem extends PlatformShareItem {

    @Override
    public int getIconRes() {
        return R.drawable.qqzone;
    }

    @Override
    public String getTitle() {
        return ResUtils.getString(R.string.qqZone);
    }

    @Override
    public PlatformType getPlatformType() {
        return PlatformType.QQ_ZONE;
    }
}
