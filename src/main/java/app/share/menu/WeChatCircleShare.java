/*
 * Supplies the WeChat Moments icon, title and WEIXIN_CIRCLE platform type for a PlatformShareItem;
 * it is left abstract, so a concrete subclass provides whatever else PlatformShareItem requires.
 */
package app.share.menu;

import app.util.ResUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.share.social.PlatformType;

public abstract class WeChatCircleShare extends PlatformShareItem {

  @Override
  public int getIconRes() {
    return R.drawable.wechat_circle;
  }

  @Override
  public String getTitle() {
    return ResUtils.getString(R.string.share_wechat_circle);
  }


  @Override
  public PlatformType getPlatformType() {
    // This platform type selects which target the shared content is sent to.
    return PlatformType.WEIXIN_CIRCLE;
  }
}
