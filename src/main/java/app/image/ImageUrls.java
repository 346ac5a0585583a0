/*
 * Holds five fixed image address strings as public static final constants for other code to
 * reference; nothing here loads, checks or groups them.
 */
package app.image;

public class ImageUrls {

    public static final String firstImageUrl = "https://img.media.example/5fbf212e3e72701bba8a3d97.png";

    public static final String secondImageUrl = "https://pic.media.example/T1iyLCBmhT1RCvBVdK.png";

    public static final String thirdImageUrl = "https://pic.media.example/T13tLCBKDT1RCvBVdK.png";

    public static final String fourthImageUrl = "https://pic.media.example/T1baLCBXWT1RCvBVdK.png";

    public static final String fifthImageUrl = "https://pic.media.example/T1btYCBCEX1RCvBVdK.png";


}
