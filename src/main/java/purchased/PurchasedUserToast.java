package purchased;

public class PurchasedUserToast {
}
