// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: only the members this app calls by their names.
// A view inflated from a layout that the chart draws over the picked value.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker centred above (posX, posY). */
    public void draw(Canvas canvas, float posX, float posY) {
        int save = canvas.save();
        canvas.translate(posX - getWidth() / 2f, posY - getHeight());
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
