/*
 * Builds the list of quirks that apply to the running device by asking each candidate class's
 * isApplicable and creating an instance only when it returns true. A new list is built on every
 * call, and its order follows the order of the checks below.
 */
package camera.quirks;

import androidx.camera.core.impl.Quirk;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory for creating quirks.
 */
@RequiresApi(21)
public class QuirkFactory {

    @NonNull
    public static List<Quirk> createQuirks() {
        // More than one quirk can match the same device: on a Samsung device at SDK 22,
        // LegacyApiQuirk, SamsungPre29Quirk and PreAndroid14Quirk all join the list, alongside any
        // other candidates that report true.
        List<Quirk> quirks = new ArrayList<>();
        // At SDK 21 this quirk and LegacyApiQuirk both apply, since LegacyApiQuirk covers SDK 22
        // and below.
        if (Api21Quirk.isApplicable()) {
            quirks.add(new Api21Quirk());
        }
        if (SecondDeviceQuirk.isApplicable()) {
            quirks.add(new SecondDeviceQuirk());
        }
        if (LegacyApiQuirk.isApplicable()) {
            quirks.add(new LegacyApiQuirk());
        }
        if (FourthDeviceQuirk.isApplicable()) {
            quirks.add(new FourthDeviceQuirk());
        }
        if (FifthDeviceQuirk.isApplicable()) {
            quirks.add(new FifthDeviceQuirk());
        }
        if (SixthDeviceQuirk.isApplicable()) {
            quirks.add(new SixthDeviceQuirk());
        }
        if (SeventhDeviceQuirk.isApplicable()) {
            quirks.add(new SeventhDeviceQuirk());
        }
        if (EighthDeviceQuirk.isApplicable()) {
            quirks.add(new EighthDeviceQuirk());
        }
        if (NinthDeviceQuirk.isApplicable()) {
            quirks.add(new NinthDeviceQuirk());
        }
        if (TenthDeviceQuirk.isApplicable()) {
            quirks.add(new TenthDeviceQuirk());
        }
        if (SamsungPre29Quirk.isApplicable()) {
            quirks.add(new SamsungPre29Quirk());
        }
        if (PreAndroid14Quirk.isApplicable()) {
            quirks.add(new PreAndroid14Quirk());
        }
        if (ThirteenthDeviceQuirk.isApplicable()) {
            quirks.add(new ThirteenthDeviceQuirk());
        }
        if (FourteenthDeviceQuirk.isApplicable()) {
            quirks.add(new FourteenthDeviceQuirk());
        }
        if (FifteenthDeviceQuirk.isApplicable()) {
            quirks.add(new FifteenthDeviceQuirk());
        }
        if (SixteenthDeviceQuirk.isApplicable()) {
            quirks.add(new SixteenthDeviceQuirk());
        }
        if (SeventeenthDeviceQuirk.isApplicable()) {
            quirks.add(new SeventeenthDeviceQuirk());
        }
        return quirks;
    }
}
