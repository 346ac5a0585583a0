package redeem;

public class RedeemUseRecords {
}
