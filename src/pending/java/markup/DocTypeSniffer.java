/*
 * Decides whether a text stream starts with a DOCTYPE or with an element by reading it line by
 * line. Comment markers are stripped from each line, and inComment records whether a comment is
 * still open at the end of a line. The first line outside a comment that passes o0_2.B and either
 * contains DOCTYPE or opens a tag decides the result. Reaching the end also gives RESULT_ELEMENT,
 * and input that cannot be decoded gives RESULT_ERROR. RESULT_NONE is not returned by this code.
 */
package markup;

import java.io.BufferedReader;
import java.io.CharConversionException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.springframework.util.o0_2;

public class DocTypeSniffer
{
	public static final int RESULT_NONE = 0;
	public static final int RESULT_ERROR = 1;
	public static final int RESULT_DOCTYPE = 2;
	public static final int RESULT_ELEMENT = 3;

	public static final String DOCTYPE_TOKEN = "DOCTYPE";
	public static final String COMMENT_START = "<!--";
	public static final String COMMENT_END = "-->";

	/**
	 * Carries across lines and across calls to detectType, so a reused instance can start inside a
	 * comment.
	 */
	public boolean inComment;

	/**
	 * Changes inComment only when the marker is found. For example, with str "a-->b" and search
	 * "-->", index is 1 and the method returns 4, the index just past the marker. When the marker
	 * is missing it returns -1.
	 */
	public final int skipPast(String str, String search, boolean newInComment)
	{
		int index = str.indexOf(search);
		if (index > -1) {
			inComment = newInComment;
		}

		return index != -1 ? index + search.length() : index;
	}

	public final String cutAfterMarker(String str)
	{
		int index = inComment ? findCommentEnd(str) : findCommentStart(str);
		// A null return tells stripComments that no marker was found.
		return index == -1 ? null : str.substring(index);
	}

	public final String stripComments(String str)
	{
		// A line with no markers is returned as is, even inside a comment. detectType then skips
		// it through its inComment check.
		if (!str.contains(COMMENT_START) && !str.contains(COMMENT_END))
		{
			return str;
		}
		// For example, with "<!-- x --> <a>": the start marker is cut, inComment becomes true, the
		// end marker is cut, and " <a>" is returned. Text before a comment start is lost, so
		// "<a><!--" gives "" with inComment left true.
		do
		{
			str = cutAfterMarker(str);
		}
		while (str != null && (inComment || str.trim().startsWith(COMMENT_START)));

		return str;
	}

	public int detectType(InputStream in) throws IOException
	{
		BufferedReader r = new BufferedReader(new InputStreamReader(in));
		try
		{
			for (String line = r.readLine(); line != null; line = r.readLine())
			{
				line = stripComments(line);
				if (!inComment && o0_2.B(line))
				{
					if (containsDoctype(line))
					{
						return RESULT_DOCTYPE;
					}
					else if (startsTag(line))
					{
						return RESULT_ELEMENT;
					}
				}
			}
			// Input with no deciding line counts as an element.
			return RESULT_ELEMENT;
		}
		catch(CharConversionException e)
		{
			// input that cannot be decoded: the type cannot be told
			return RESULT_ERROR;
		}
		finally
		{
			// Closing the BufferedReader also closes the stream passed in.
			r.close();
		}
	}

	public final int findCommentEnd(String str)
	{
		return skipPast(str, COMMENT_END, false);
	}

	public final boolean containsDoctype(String str)
	{
		return str.contains(DOCTYPE_TOKEN);
	}

	@SuppressWarnings("RedundantIfStatement")
	public final boolean startsTag(String str)
	{
		if (inComment) return false;

		// Only the first '<' is examined, and it must be followed by a letter. So "</a>" gives
		// false and "x <b" gives true.
		int index = str.indexOf('<');
		if (index > -1 && str.length() > index + 1 && Character.isLetter(str.charAt(index + 1)))
		{
			return true;
		}
		return false;
	}

	public final int findCommentStart(String str)
	{
		return skipPast(str, COMMENT_START, true);
	}
}
