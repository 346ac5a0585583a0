/*
 * Privilege period data: start and end dates as strings, a maximum purchase month count, and a map
 * from string keys to lists of integers.
 */
package app.certificate;

import java.util.HashMap;
import java.util.List;

public class PrivilegeInfo {
    private String endDate;
    private int maxPurchaseMonthNum;
    /**
     * Declared as HashMap rather than Map, so setPrivilegeMap takes only a HashMap or a subclass.
     * getPrivilegeMap returns that same map, not a copy.
     */
    private HashMap<String, List<Integer>> privilegeMap;
    private String startDate;

    public String getEndDate() {
        return this.endDate;
    }

    public int getMaxPurchaseMonthNum() {
        return this.maxPurchaseMonthNum;
    }

    public HashMap<String, List<Integer>> getPrivilegeMap() {
        return this.privilegeMap;
    }

    public String getStartDate() {
        return this.startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMaxPurchaseMonthNum(int maxPurchaseMonthNum) {
        this.maxPurchaseMonthNum = maxPurchaseMonthNum;
    }

    public void setPrivilegeMap(HashMap<String, List<Integer>> privilegeMap) {
        this.privilegeMap = privilegeMap;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
