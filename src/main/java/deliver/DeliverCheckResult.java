package deliver;

public class DeliverCheckResult {
    /** True while a product order still waits for a delivery address. */
    private boolean needSaveAddress;

    public boolean isNeedSaveAddress() {
        return needSaveAddress;
    }

    public void setNeedSaveAddress(boolean needSaveAddress) {
        this.needSaveAddress = needSaveAddress;
    }
}
