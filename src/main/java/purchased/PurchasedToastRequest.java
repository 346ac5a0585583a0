package purchased;

/** The request for a page of a card's buyer messages. */
public class PurchasedToastRequest {
    private long cardId;
    private String nextPageParam;

    public long getCardId() {
        return cardId;
    }

    public void setCardId(long cardId) {
        this.cardId = cardId;
    }

    public String getNextPageParam() {
        return nextPageParam;
    }

    public void setNextPageParam(String nextPageParam) {
        this.nextPageParam = nextPageParam;
    }
}
