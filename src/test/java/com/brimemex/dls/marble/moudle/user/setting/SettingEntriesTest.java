package com.brimemex.dls.marble.moudle.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each entry of the settings page shows its name at a finger's size (the 19 entries were empty FrameLayouts, 0x0, and the page had no title). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class SettingEntriesTest {

    private static final int[] ENTRIES = {R.id.fl_about, R.id.fl_blacklist, R.id.fl_clear_cache,
            R.id.fl_content_report, R.id.fl_device, R.id.fl_Help, R.id.fl_history, R.id.fl_law, R.id.fl_login,
            R.id.fl_my_favor, R.id.fl_my_liking, R.id.fl_my_orders, R.id.fl_my_wallet, R.id.fl_net_doc,
            R.id.fl_present, R.id.fl_switch, R.id.fl_system_permission, R.id.fl_teen_mode};

    @Test
    public void eachEntryShowsItsName() {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Settings", page.getTopbar().getTv_mainTitle().getText().toString());
        float density = page.getResources().getDisplayMetrics().density;
        for (int id : ENTRIES) {
            View entry = page.findViewById(id);
            String name = page.getResources().getResourceEntryName(id);
            assertEquals(name, View.VISIBLE, entry.getVisibility());
            assertTrue(name + " width", entry.getWidth() >= 300 * density);
            assertTrue(name + " height", entry.getHeight() >= 44 * density);
            assertTrue(name + " has a name", firstText(entry) != null);
        }
    }

    private static String firstText(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = firstText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
