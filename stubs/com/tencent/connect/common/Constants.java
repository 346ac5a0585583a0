// Stand-in for the Tencent QQ open SDK, which no registry serves: only the members this app calls. QQ is not
// installed here, so sign-in and share report an error.
package com.tencent.connect.common;

public class Constants {
    public static final String KEY_SCOPE = "scope";
    public static final String KEY_RESTORE_LANDSCAPE = "key_restore_landscape";
}
