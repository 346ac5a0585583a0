package com.brimemex.dls.marble.moudle.ugc.list;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import androidx.annotation.NonNull;

public final class CountFormatter {
    // Counts of ten thousand and above are shown in units of "w" with one decimal place
    @NonNull
    public static final String formatCount(int count) {
        String str;
        if (count < 10000) {
            str = String.valueOf(count);
        } else {
            // 12500 gives 1.25, rounded HALF_UP to "1.3w"; 10000 gives "1w"; 99999 gives "10w".
            // Negative counts print unchanged.
            DecimalFormat decimalFormat = new DecimalFormat("0.#");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            str = decimalFormat.format(Float.valueOf(((float) count) / 10000.0f)) + "w";
        }
        return str;
    }
}
