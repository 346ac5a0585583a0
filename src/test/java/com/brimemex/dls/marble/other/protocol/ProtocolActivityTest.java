package com.brimemex.dls.marble.other.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtocolActivityTest {

    @Test
    public void showsTheFourLinksAndAgreeingReturnsOk() {
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        Spanned text = (Spanned) ((TextView) page.findViewById(R.id.tv_protocol)).getText();
        assertEquals(4, text.getSpans(0, text.length(), ClickableSpan.class).length);

        page.findViewById(R.id.tv_agree).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
