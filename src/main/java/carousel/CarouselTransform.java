package carousel;

/**
 * How one carousel card is drawn: its scale, its shift from the carousel's centre and its alpha.
 */
public class CarouselTransform {

    public final float scaleX;
    public final float scaleY;
    public final float translateX;
    public final float translateY;
    public final float alpha;

    public CarouselTransform(float scaleX, float scaleY, float translateX, float translateY, float alpha) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
        this.alpha = alpha;
    }
}
