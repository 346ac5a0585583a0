package app.binding;

import static org.junit.Assert.assertNotEquals;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile screen marks the user's gender by selecting the boy or girl image: each state must show. */
@RunWith(RobolectricTestRunner.class)
public class ProfileGenderImagesTest {

    private static int shown(ImageView image) {
        return ((GradientDrawable) image.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void selectedGenderImageLooksDifferentFromTheOther() {
        ProfileBinding bind = ProfileBinding.inflate(LayoutInflater.from(ApplicationProvider.getApplicationContext()));
        bind.boyImage.setSelected(false);
        bind.girlImage.setSelected(false);
        int boyOff = shown(bind.boyImage);
        int girlOff = shown(bind.girlImage);
        assertNotEquals(boyOff, girlOff);

        bind.boyImage.setSelected(true);
        assertNotEquals(boyOff, shown(bind.boyImage));
        bind.boyImage.setSelected(false);
        bind.girlImage.setSelected(true);
        assertNotEquals(girlOff, shown(bind.girlImage));
        assertNotEquals(shown(bind.boyImage), shown(bind.girlImage));
    }
}
