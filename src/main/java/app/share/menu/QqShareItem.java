/*
 * Supplies the icon, localized title and PlatformType.QQ for a platform share item; the class is
 * declared abstract, so only concrete subclasses can be instantiated.
 */
package app.share.menu;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;

public abstract class QqShareItem extends PlatformShareItem {

    @Override
    public int getIconRes() {
        return R.drawable.qq;
    }

    @Override
    public String getTitle() {
        return ResUtils.getString(R.string.qq);
    }

    @Override
    public PlatformType getPlatformType() {
        return PlatformType.QQ;
    }
}
