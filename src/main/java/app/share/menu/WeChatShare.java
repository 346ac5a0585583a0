/*
 * Supplies the WeChat icon, title and WECHAT platform type for a PlatformShareItem; being
 * abstract, a concrete subclass supplies the remaining members.
 */
package app.share.menu;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;

public abstract class WeChatShare extends PlatformShareItem {
  @Override
  public int getIconRes() {
    return R.drawable.wechat;
  }

  @Override
  public String getTitle() {
    return ResUtils.getString(R.string.share_wechat);
  }

  @Override
  public PlatformType getPlatformType() {
    // WECHAT selects the chat target, as opposed to WEIXIN_CIRCLE in WeChatCircleShare.
    return PlatformType.WECHAT;
  }
}
