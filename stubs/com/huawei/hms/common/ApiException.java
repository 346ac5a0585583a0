// Stand-in for the Huawei HMS SDK, which no registry serves: only the members this app calls. HMS Core is not
// present here, so its calls fail the way they do on a device without it.
package com.huawei.hms.common;

public class ApiException extends Exception {
    /** The status HMS reports when HMS Core is not installed. */
    public static final int HMS_CORE_NOT_INSTALLED = 907135000;

    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public static ApiException noHmsCore() {
        return new ApiException(HMS_CORE_NOT_INSTALLED, "HMS Core is not available");
    }
}
