package text.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MaxLengthFilterTest {

    private EditText field(int max, AtomicBoolean reached) {
        EditText text = new EditText(ApplicationProvider.getApplicationContext());
        text.setFilters(new InputFilter[]{new MaxLengthFilter(max, () -> reached.set(true))});
        return text;
    }

    @Test
    public void cutsTypedTextAtTheLimitAndTellsOnlyWhenFull() {
        AtomicBoolean reached = new AtomicBoolean();
        EditText text = field(5, reached);
        text.setText("abcdefg");
        assertEquals("abcde", text.getText().toString());
        assertFalse(reached.get());

        text.append("x");
        assertEquals("abcde", text.getText().toString());
        assertTrue(reached.get());
    }

    @Test
    public void neverSplitsASurrogatePair() {
        EditText text = field(3, new AtomicBoolean());
        text.setText("ab\uD83D\uDE00");
        assertEquals("ab", text.getText().toString());
    }
}
