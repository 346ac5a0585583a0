package app.home.iconbar;

import com.brimemex.dls.marble.moudle.homepage.channels.bean.NetChannelItem;

import java.util.List;

public class IconBarData {

    private List<NetChannelItem> navigateIcons;

    public List<NetChannelItem> getNavigateIcons() {
        return navigateIcons;
    }

    public void setNavigateIcons(List<NetChannelItem> navigateIcons) {
        this.navigateIcons = navigateIcons;
    }
}
