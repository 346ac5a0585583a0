package carousel;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.carouselLayoutManager.CarouselLayoutManager;

/**
 * When a carousel stops, scrolls it on until the card nearest the centre stands at the centre.
 */
public class CarouselScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (newState != RecyclerView.SCROLL_STATE_IDLE || !(layoutManager instanceof CarouselLayoutManager)) {
            return;
        }
        CarouselLayoutManager carousel = (CarouselLayoutManager) layoutManager;
        int delta = carousel.getOffsetToCenter();
        if (delta == 0) {
            return;
        }
        if (carousel.getOrientation() == CarouselLayoutManager.HORIZONTAL) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }
}
