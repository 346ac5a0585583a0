/*
 * A video control view that adds a progress bar, inflated into itself when the object is built,
 * which is visible only while the control layer is hidden. Hiding the layer sets the bar's alpha
 * to 1 at once or fades it there over 300. Showing the layer fades it to 0. Each progress update
 * copies the progress value onto the bar.
 */
package com.brimemex.dls.marble.moudle.allFuture.futuregame.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.video.view.controlview.NormalVideoControlView;

import com.bratelor.dls.marble.basesdk.utils.AnimUtils;
import com.brimemex.dls.marble.common.im.extensions.ViewGroupKt;

public final class GameVideoControlView extends NormalVideoControlView {
    /**
     * This field is assigned only after the superclass constructor returns, so any override called
     * during that constructor sees it as null, which the null checks cover.
     */
    public ProgressBar progressBar = (ProgressBar) ViewGroupKt.inflate(this, R.layout.layout_game_progress_bar, true)
            .findViewById(R.id.progressbar);

    public GameVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void hideControlLayerViews(boolean immediately) {
        super.hideControlLayerViews(immediately);
        if (immediately) {
            ProgressBar progressBar = this.progressBar;
            if (progressBar != null) {
                progressBar.setAlpha(1.0f);
                return;
            }
            return;
        }
        AnimUtils.animateAlphaFromCurrent(this.progressBar, 1.0f, 300);
    }

    @Override
    public void updateProgressView(int position, int duration, int progress, int bufferPercent) {
        super.updateProgressView(position, duration, progress, bufferPercent);
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void showControlLayerViews() {
        super.showControlLayerViews();
        AnimUtils.animateAlphaFromCurrent(this.progressBar, 0.0f, 300);
    }
}
