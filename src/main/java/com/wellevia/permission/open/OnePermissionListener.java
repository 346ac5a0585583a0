package com.wellevia.permission.open;

/**
 * The result of one permission's request.
 */
public interface OnePermissionListener {
    void onPermissionResult(String permission, boolean granted);
}
