package com.wellevia.accountsdk.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * Phone number checks and formats, and the side bar's index letters.
 */
public class LetterIndexUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * 11 digits grouped 3-4-4 ("138 0013 8000"); other lengths are returned unchanged.
     */
    public static String formatMobileNumber(String mobile) {
        if (mobile == null || mobile.length() != 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + " " + mobile.substring(3, 7) + " " + mobile.substring(7);
    }

    /**
     * The middle four digits masked ("138****8000"), for the last-login tip.
     */
    public static String formatMobile(String mobile) {
        if (TextUtils.isEmpty(mobile) || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static String[] getIndexLetters(List<String> sections) {
        return sections.toArray(new String[0]);
    }
}
