package purchased;

public class PurchasedToastRequest {
}
