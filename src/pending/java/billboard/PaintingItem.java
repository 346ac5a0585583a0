package billboard;

public class PaintingItem {
}
