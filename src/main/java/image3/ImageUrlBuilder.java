/*
 * Builds image URLs that ask the image host to resize or crop. Instances collect the source URL,
 * size, crop, mogrify, thumbnail and blur settings through chained setters, and build feeds them
 * into buildUrl. Hosts are matched against two static lists: picHosts get w, h, ratio and rc query
 * parameters, and imgHosts get imageMogr2 or imageView2 paths. The static extraHostsEnabled
 * switches picHosts over to the imgHosts treatment. URLs on other hosts are only rewritten to
 * https.
 */
package image3;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

public class ImageUrlBuilder {
    public static final String[] picHosts = {
            "pic.photohost.example",
            "pic.mapsite.example"
    };
    public static final String[] imgHosts = {
            "img.photohost.example"
    };
    /**
     * Shared by all instances: when true, isAllowedHost accepts picHosts and buildUrl formats them
     * like imgHosts.
     */
    public static boolean extraHostsEnabled = false;

    public String url;
    public int width;
    public int height;
    public boolean crop;
    public boolean mogrify;
    public String blurRadius;
    public String thumbnail;

    public static boolean isAllowedHost(String url) {
        // Null, empty or unparsable URLs are never allowed.
        if (url == null || url.isEmpty()) {
            return false;
        }
        try {
            URL u = new URL(url);
            for (String host : imgHosts) {
                if (host.equals(u.getHost())) {
                    return true;
                }
            }
            if (!extraHostsEnabled) {
                return false;
            }
            for (String host : picHosts) {
                if (host.equals(u.getHost())) {
                    return true;
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public ImageUrlBuilder url(String url) {
        this.url = url;
        return this;
    }

    public String build() {
        // Size and crop go in as arguments, but buildUrl reads mogrify, thumbnail and blurRadius
        // from this instance.
        return buildUrl(url, width, height, crop);
    }

    public static ImageUrlBuilder from(String url) {
        ImageUrlBuilder builder = new ImageUrlBuilder();
        builder.url = url;
        return builder;
    }

    public ImageUrlBuilder height(int height) {
        this.height = height;
        return this;
    }

    public ImageUrlBuilder width(int width) {
        this.width = width;
        return this;
    }

    public ImageUrlBuilder crop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public ImageUrlBuilder useMogrify(boolean support) {
        mogrify = support;
        return this;
    }


    /**
     * 缩略图
     */
    public ImageUrlBuilder thumbnail(String thumbnail) throws MalformedURLException {
        // useMogrify(true) must be called first; otherwise this throws and the value is not
        // stored.
        if (!mogrify) {
            throw new MalformedURLException("请把support7NExtend属性设成true才能使用");
        }
        this.thumbnail = thumbnail;
        return this;
    }

    public ImageUrlBuilder blur(String blurRadius) throws MalformedURLException {
        if (!mogrify) {
            throw new MalformedURLException("请把support7NExtend属性设成true才能使用");
        }
        this.blurRadius = blurRadius;
        return this;
    }

    public final String buildUrl(String url, int width, int height, boolean crop) {
        // Null or empty input yields "".
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("local:")) {
            // Returns the text from the first slash on, so "local:/sdcard/a.png" becomes
            // "/sdcard/a.png", with no host handling.
            return url.substring(url.indexOf("/"));
        }

        StringBuilder sb = new StringBuilder(url);
        if (url.startsWith("//")) {
            sb.insert(0, "https:");
        }
        if (url.startsWith("http://")) {
            sb.replace(0, 4, "https");
        }

        try {
            URL u = new URL(sb.toString());
            boolean isPicDomain = false;
            boolean isImgDomain = false;
            // A picHosts match sets exactly one of the two flags, and an imgHosts match always
            // sets isImgDomain. A host in neither list skips both branches, and the normalized URL
            // is returned.
            for (String host : picHosts) {
                if (host.equals(u.getHost())) {
                    if (extraHostsEnabled) {
                        isImgDomain = true;
                    } else {
                        isPicDomain = true;
                    }
                }
            }
            for (String host : imgHosts) {
                if (host.equals(u.getHost())) {
                    isImgDomain = true;
                }
            }
            if (isPicDomain) {
                boolean size = width > 0 && height > 0;
                // With no crop and no full size there is nothing to add, so the normalized URL is
                // returned as it is.
                if (!crop && !size) {
                    return sb.toString();
                }
                String q = u.getQuery();
                if (q == null) {
                    q = "";
                }
                sb.delete(0, sb.length());
                sb.append(u.getProtocol()).append("://");
                sb.append(u.getHost()).append(u.getPath());
                sb.append("?");
                if (size) {
                    // Old w, h and ratio parameters are removed from the saved query before the
                    // new ones are written, so they do not appear twice.
                    q = q.replaceAll("(^|&)w=[^&=#]*", "");
                    q = q.replaceAll("(^|&)h=[^&=#]*", "");
                    q = q.replaceAll("(^|&)ratio=[^&=#]*", "");

                    // For example, width 200, height 100, crop on and an old query "a=1" give
                    // "?w=200&h=100&ratio=2.0&rc=crop&a=1"; the ratio comes from float division.
                    sb.append("w=").append(width).append("&");
                    sb.append("h=").append(height).append("&");
                    // 图片展示的比例
                    sb.append("ratio=").append(width * 1.f / height);
                }
                if (crop) {
                    if (size) {
                        sb.append("&");
                    }
                    q = q.replaceAll("(^|&)rc=[^&=#]*", "");
                    sb.append("rc=crop");
                }
                if (!q.isEmpty()) {
                    sb.append("&").append(q);
                }

            } else if (isImgDomain) {
                // The URL is returned unchanged only when both sides are 0 or less. One positive
                // side is enough to rewrite it, and the rebuilt URL keeps the host and path but
                // drops the original query.
                if (width <= 0 && height <= 0) {
                    return sb.toString();
                }
                sb.delete(0, sb.length());
                sb.append(u.getProtocol()).append("://");
                sb.append(u.getHost()).append(u.getPath());
                sb.append("?");
                if (mogrify) {
                    // For example, thumbnail "200x", crop on, width 200, height 100 and blur "5"
                    // give "imageMogr2/thumbnail/!200x/gravity/Center/crop/200x100/blur/5".
                    sb.append("imageMogr2");
                    if (!TextUtils.isEmpty(thumbnail)) {
                        sb.append("/thumbnail/!").append(thumbnail);
                    }
                    if (crop) {
                        sb.append("/gravity/Center/crop/").append(width).append('x').append(height);
                    }
                    if (!TextUtils.isEmpty(blurRadius)) {
                        sb.append("/blur/").append(blurRadius);
                    }
                } else {
                    // Mode 1 is written when crop is set and 3 otherwise, and each side appears
                    // only when positive; width 300 and height 0 without crop give
                    // "imageView2/3/w/300".
                    sb.append("imageView2/");
                    if (crop) {
                        sb.append('1');
                    } else {
                        sb.append('3');
                    }
                    if (width > 0) {
                        sb.append("/w/").append(width);
                    }
                    if (height > 0) {
                        sb.append("/h/").append(height);
                    }
                }
            }
        } catch (MalformedURLException e) {
            // A URL the parser rejects yields "".
            e.printStackTrace();
            return "";
        }
        return sb.toString();

    }
}
