package app.payment;

public class DiscountCoinResult {
}
