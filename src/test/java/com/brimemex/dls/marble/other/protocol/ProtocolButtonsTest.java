package com.brimemex.dls.marble.other.protocol;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.brimemex.dls.marble.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-run protocol page labels its agree and reject buttons. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolButtonsTest {

    @Test
    public void agreeAndRejectButtonsShowTheirWords() {
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class).setup().get();

        assertEquals("Agree", ((TextView) page.findViewById(R.id.tv_agree)).getText().toString());
        assertEquals("Disagree", ((TextView) page.findViewById(R.id.tv_reject)).getText().toString());
    }
}
