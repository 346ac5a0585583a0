/*
 * Base for platform share targets: item type is always 0, and each subclass names its
 * PlatformType.
 */
package app.share.menu;

import com.brimemex.dls.marble.moudle.share.social.PlatformType;

import shareitem.ActionItem;

public abstract class PlatformShareItem extends ActionItem {

    @Override
    public int getItemType() {
        return 0;
    }

    public abstract PlatformType getPlatformType();
}
