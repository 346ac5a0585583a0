package app.core.base.shared.module.feature.future.widget;

import android.view.View;

import com.brimemex.dls.marble.moudle.allFuture.common.myview.MultiStateSwitch;

/**
 * A tapped option of a MultiStateSwitch: it becomes the selected one and every option is restyled.
 */
public final class MultiStateSwitchClickListener implements View.OnClickListener {

    private final MultiStateSwitch multiStateSwitch;
    private final int index;

    public MultiStateSwitchClickListener(MultiStateSwitch multiStateSwitch, int index) {
        this.multiStateSwitch = multiStateSwitch;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        multiStateSwitch.selectedIndex = index;
        for (int i = 0; i < multiStateSwitch.textViews.size(); i++) {
            multiStateSwitch.updateItemStyle(multiStateSwitch.textViews.get(i), i);
        }
    }
}
