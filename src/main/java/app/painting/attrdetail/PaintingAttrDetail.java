package app.painting.attrdetail;

public class PaintingAttrDetail {
}
