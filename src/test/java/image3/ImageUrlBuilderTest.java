package image3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageUrlBuilderTest {

    @After
    public void resetHosts() {
        ImageUrlBuilder.extraHostsEnabled = false;
    }

    @Test
    public void picHostGetsSizeAndCropInTheQueryKeepingItsOtherParameters() {
        String url = ImageUrlBuilder.from("http://pic.photohost.example/a.jpg?x=2&w=1&rc=old")
                .width(300).height(200).crop(true).build();
        assertEquals("https://pic.photohost.example/a.jpg?w=300&h=200&ratio=1.5&rc=crop&x=2", url);
    }

    @Test
    public void imgHostGetsAnImageViewPathAndOtherHostsOnlyTheirScheme() {
        assertEquals("https://img.photohost.example/b.png?imageView2/3/w/120",
                ImageUrlBuilder.from("//img.photohost.example/b.png?old=1").width(120).build());
        assertEquals("https://elsewhere.example/c.png",
                ImageUrlBuilder.from("http://elsewhere.example/c.png").width(120).height(80).build());
        assertEquals("/sdcard/d.jpg", ImageUrlBuilder.from("local:/sdcard/d.jpg").build());
        assertEquals("", ImageUrlBuilder.from("").build());
    }

    @Test
    public void picHostsAreAllowedOnlyWithExtraHosts() {
        assertTrue(ImageUrlBuilder.isAllowedHost("https://img.photohost.example/x.jpg"));
        assertFalse(ImageUrlBuilder.isAllowedHost("https://pic.photohost.example/x.jpg"));
        assertFalse(ImageUrlBuilder.isAllowedHost("not a url"));
        ImageUrlBuilder.extraHostsEnabled = true;
        assertTrue(ImageUrlBuilder.isAllowedHost("https://pic.photohost.example/x.jpg"));
    }
}
