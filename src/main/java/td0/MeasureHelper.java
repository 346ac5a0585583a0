package td0;

import android.view.View;

/**
 * Measures a video render view: the largest size within the measure specs that keeps the video's
 * aspect ratio (pixel aspect included), turned by the view's rotation. While the video size is
 * unknown the view takes its default size.
 */
public class MeasureHelper {

    /** Where the video's size comes from. */
    public interface VideoParamsListener {
        int getCurrentVideoWidth();

        int getCurrentVideoHeight();

        int getVideoSarNum();

        int getVideoSarDen();
    }

    private final View view;
    private final VideoParamsListener paramsListener;
    private int measuredWidth;
    private int measuredHeight;

    public MeasureHelper(View view, VideoParamsListener paramsListener) {
        this.view = view;
        this.paramsListener = paramsListener;
    }

    public void prepareMeasure(int widthMeasureSpec, int heightMeasureSpec, int rotation) {
        if (rotation == 90 || rotation == 270) {
            int spec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = spec;
        }
        int videoWidth = paramsListener.getCurrentVideoWidth();
        int videoHeight = paramsListener.getCurrentVideoHeight();
        int sarNum = paramsListener.getVideoSarNum();
        int sarDen = paramsListener.getVideoSarDen();
        if (sarNum > 0 && sarDen > 0) {
            videoWidth = videoWidth * sarNum / sarDen;
        }
        int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if (widthMode == View.MeasureSpec.UNSPECIFIED && heightMode == View.MeasureSpec.UNSPECIFIED) {
                width = videoWidth;
                height = videoHeight;
            } else if (heightMode == View.MeasureSpec.UNSPECIFIED
                    || (widthMode != View.MeasureSpec.UNSPECIFIED && (long) videoWidth * heightSize > (long) widthSize * videoHeight)) {
                // Wider than the space: fill the width.
                width = widthSize;
                height = (int) ((long) widthSize * videoHeight / videoWidth);
            } else {
                height = heightSize;
                width = (int) ((long) heightSize * videoWidth / videoHeight);
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public View getView() {
        return view;
    }
}
