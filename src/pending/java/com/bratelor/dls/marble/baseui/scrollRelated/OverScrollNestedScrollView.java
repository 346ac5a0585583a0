/*
 * A scroll view that registers itself as the edge-effect factory of its superclass. It hands out
 * an OverScrollEdgeEffect for direction 1 and a plain EdgeEffect for any other direction. The most
 * recent OverScrollEdgeEffect is kept, so an offset listener reaches it whether it is set before
 * or after the effect is created.
 */
package com.bratelor.dls.marble.baseui.scrollRelated;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OverScrollNestedScrollView extends ChangeEdgeNestedScrollView implements ChangeEdgeNestedScrollView.EdgeFactory {
    public OverScrollEdgeEffect overScrollEdgeEffect;
    public OverScrollEdgeEffect.OnOffsetChangedListener overScrollEdgeListener;

    public OverScrollNestedScrollView(@NonNull Context context) {
        super(context);
        initOverScroll(context);
    }

    public OverScrollNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initOverScroll(context);
    }

    public OverScrollNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initOverScroll(context);
    }

    private void initOverScroll(Context context) {
        setEdgeFactory(this);
    }

    @Override
    public EdgeEffect createEdgeEffect(Context context, int direction) {
        // The new effect receives any listener already set and replaces the one held before it.
        if (direction == 1) {
            OverScrollEdgeEffect edgeEffect = new OverScrollEdgeEffect(context);
            if (overScrollEdgeListener != null)
                edgeEffect.setOffsetListener(overScrollEdgeListener);
            overScrollEdgeEffect = edgeEffect;
            return edgeEffect;
        } else
            return new EdgeEffect(context);
    }

    public void setOnOverScrollEdge(OverScrollEdgeEffect.OnOffsetChangedListener listener) {
        overScrollEdgeListener = listener;
        // Applies the listener to an effect that already exists; effects created later receive it
        // in createEdgeEffect.
        if (overScrollEdgeEffect != null)
            overScrollEdgeEffect.setOffsetListener(overScrollEdgeListener);
    }


}
