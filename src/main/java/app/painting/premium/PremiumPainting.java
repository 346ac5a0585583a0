package app.painting.premium;

public class PremiumPainting {
}
