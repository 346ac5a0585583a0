package learnplan;

public class CustomPurchasedLadders {
}
