/*
 * Turns HTML-like text into plain text plus a list of link positions. parseLinks strips every tag
 * except anchor open tags with an href and their closing tags. It then replaces each anchor with
 * its inner text and records where that text lands. parseValidLinks keeps only the links whose
 * href path passes getDetailId. retainTags deletes tags by name.
 */
package linktext;

import app.util.StringUtils;

import android.net.Uri;
import android.text.TextUtils;

import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkContent;
import com.bratelor.dls.marble.baseui.textRelated.linktextview.bean.LinkItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LinkTextUtils {

    /**
     * Linear scan using equals. It returns false for an empty array or a null tag, and excludeTags
     * and its elements must be non-null.
     */
    public static boolean contains(String tag, String[] excludeTags){
        boolean b=false;
        for(String s: excludeTags) {
            if(s.equals(tag)){
                b=true;
                break;
            }
        }
        return b;
    }

    public static String retainTags(CharSequence content, final String... retainTags) {
        if(content==null){
            return null;
        }

        // Group 1 is the tag name up to the first space, so for </b> it is /b and for <br/> it is
        // br/.
        String regex="<([^<>\\s]*)[\\s]?([^<>]*)>";
        Pattern p=Pattern.compile(regex);
        Matcher matcher=p.matcher(content);
        StringBuffer sb=new StringBuffer();
        while (matcher.find()){
            String tag = matcher.group(1);
            if(tag!=null && tag.startsWith("/")){
                tag = tag.substring(1);
            }
            // A kept tag is not replaced, so the next appendReplacement or appendTail copies it
            // through unchanged. For example, <b>x</b><i>y</i> with b kept becomes <b>x</b>y, and
            // with no retainTags every tag is dropped.
            if(!contains(tag,retainTags)){
                matcher.appendReplacement(sb,"");
            }
        }
        matcher.appendTail(sb);
        return sb.toString();
    }


    public static String keepMatchingTags(CharSequence content,String openTagRegex,String closeTagRegex) {
        if(content==null){
            return null;
        }

        String regex="<([^<>\\s]*)[\\s]?([^<>]*)>";
        Pattern p=Pattern.compile(regex);
        Matcher matcher=p.matcher(content);
        StringBuffer sb=new StringBuffer();
        boolean last = false;
        while (matcher.find()){
            String tag = matcher.group();
            // Every tag is dropped here and re-added only if kept. A close tag survives only while
            // a kept open tag is pending, so <a href=x>t</a></a> keeps one </a>. Both regexes must
            // match the whole tag.
            matcher.appendReplacement(sb,"");
            if(last && tag.matches(closeTagRegex)){
                last = false;
                sb.append(tag);
            }else if(tag.matches(openTagRegex)) {
                last = true;
                sb.append(tag);
            }
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    //<a href="/detail/1234" ...>xxx</a> -> 1234
    //<a href="http://{host}/xxxx" ...>xxx</a> -> null
    public static String getDetailId(String href) {
        if(href==null){
            return null;
        }
        Uri uri = Uri.parse(href);
        String path = uri.getPath();
        if(path==null) return null;
        if(path.startsWith("/detail/") && path.length() > "/detail/".length()){
            return path.substring("/detail/".length());
        }
        return null;
    }

    //<a href="area/1234">人工智能</a>
    //--> {text=人工智能,href=area/1234,start=,end=}
    public static LinkContent parseLinks(CharSequence sourceText) {
        LinkContent linkContent = new LinkContent();
        // sourceText must be non-null, because toString is called on it directly.
        String src = sourceText.toString();
        src = StringUtils.normalizeText(src);
        String openTagRegex="<a[^<>]*?\\shref=['\"]?(.*?)['\"]?(\\s.*?)?>";
        String closeTagRegex="</a\\s*>";
        String keepRegex = StringUtils.cleanText(keepMatchingTags(src, openTagRegex, closeTagRegex));

        String regex="<a[^<>]*?\\shref=['\"]?(.*?)['\"]?(\\s.*?)?>([\\s\\S]*?)</a\\s*>";
        Pattern pattern=Pattern.compile(regex);
        Matcher m=pattern.matcher(keepRegex);

        StringBuffer sb = new StringBuffer();
        linkContent.getLinkItems().clear();
        while(m.find()){
            String name=m.group(3);
            String href=m.group(1);
            // quoteReplacement keeps $ and backslashes in the link text literal. For the matched
            // text Hi <a href="/detail/7">AI</a>, sb becomes Hi AI, so start is 3 and the
            // inclusive end is 4.
            m.appendReplacement(sb, Matcher.quoteReplacement(name));
            int index=sb.length();
            int start = index - name.length();
            LinkItem linkItem=new LinkItem();
            linkItem.setName(name);
            linkItem.setPositionStart(start);
            linkItem.setPositionEnd(index-1);
            linkItem.setHref(href);
            linkContent.getLinkItems().add(linkItem);
        }
        m.appendTail(sb);
        linkContent.setPureContent(sb.toString());
        return linkContent;
    }

    //找出所有可点击(detail/*)的链接
    public static LinkContent parseValidLinks(CharSequence sourceText) {
        LinkContent linkContent = parseLinks(sourceText);
        List<LinkItem> validLinks = new ArrayList<>();
        for(LinkItem item : linkContent.getLinkItems()){
            String detailId = getDetailId(item.getHref());
            if(!TextUtils.isEmpty(detailId)) {
                validLinks.add(item);
            }

        }

        // Only the item list is filtered. pureContent still holds the text of dropped links, and
        // the kept items keep their positions in it.
        linkContent.getLinkItems().clear();
        linkContent.getLinkItems().addAll(validLinks);
        return linkContent;
    }
}
