package com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.carouselLayoutManager;

import android.view.View;

import androidx.annotation.NonNull;

import carousel.CarouselTransform;

/**
 * Tells the carousel how to draw a card that stands itemPositionToCenterDiff places from the
 * centre (negative: before it).
 */
public interface ItemTransformListener {

    CarouselTransform transformItem(@NonNull View view, float itemPositionToCenterDiff, int adapterSize);
}
