package com.brimemex.dls.marble.moudle.lansaZa.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The strip under the people chart that the page's layout holds for its x axis. */
public class MyXAxis extends View {
    public MyXAxis(Context context) {
        super(context);
    }

    public MyXAxis(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
