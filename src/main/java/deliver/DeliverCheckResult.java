package deliver;

/**
 * The user's latest order check: whether an order still waits for a delivery address.
 */
public class DeliverCheckResult {

    private boolean needSaveAddress;

    public boolean isNeedSaveAddress() {
        return needSaveAddress;
    }

    public void setNeedSaveAddress(boolean needSaveAddress) {
        this.needSaveAddress = needSaveAddress;
    }
}
