package billboard;

public class PainterItem {
}
