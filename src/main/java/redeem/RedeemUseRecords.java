package redeem;

import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCode;

import java.util.List;

/** The codes the user has redeemed, as the redeem history lists them. */
public class RedeemUseRecords {
    private List<RedeemCode> cards;

    public List<RedeemCode> getCards() {
        return cards;
    }

    public void setCards(List<RedeemCode> cards) {
        this.cards = cards;
    }
}
