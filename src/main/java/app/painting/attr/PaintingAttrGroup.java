package app.painting.attr;

public class PaintingAttrGroup {
}
