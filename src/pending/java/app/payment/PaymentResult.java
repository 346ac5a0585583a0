package app.payment;

public class PaymentResult {
}
