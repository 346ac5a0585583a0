// Stand-in for FolioReader-Android's reader screen (com.folioreader.ui), which no registry serves: unpacks the epub,
// reads its spine from the OPF file and shows the chapters one by one in a WebView, reporting the position.
package com.folioreader.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.folioreader.FolioReader;
import com.folioreader.model.locators.ReadLocator;
import com.folioreader.room.BookDatabase;

import org.readium.r2.shared.Locations;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

public class FolioActivity extends Activity {
    public static final String EXTRA_FILE_PATH = "com.folioreader.extra.FILE_PATH";
    public static final String EXTRA_BOOK_ID = "com.folioreader.extra.BOOK_ID";

    private final List<String> spine = new ArrayList<>();
    private File opfDir;
    private String bookId;
    private int current;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        webView = new WebView(this);
        setContentView(webView);
        try {
            File dir = new File(getCacheDir(), "folio/" + bookId);
            unzip(new File(getIntent().getStringExtra(EXTRA_FILE_PATH)), dir);
            readSpine(dir);
        } catch (Exception e) {
            finish();
            return;
        }
        if (spine.isEmpty()) {
            finish();
            return;
        }
        // No start position given: the one saved on the device, if any.
        ReadLocator start = FolioReader.get().getReadLocator();
        if (start == null) {
            start = BookDatabase.getInstance(this).readLocationDao().findByAhBookId(bookId);
        }
        if (start != null && start.getHref() != null) {
            for (int i = 0; i < spine.size(); i++) {
                if (start.getHref().endsWith(spine.get(i)) || spine.get(i).endsWith(start.getHref())) {
                    current = i;
                    break;
                }
            }
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                for (int i = 0; i < spine.size(); i++) {
                    if (url != null && url.endsWith(spine.get(i))) {
                        current = i;
                    }
                }
                reportPosition();
            }
        });
        webView.loadUrl(new File(opfDir, spine.get(current)).toURI().toString());
    }

    private void reportPosition() {
        ReadLocator locator = new ReadLocator(bookId, spine.get(current), System.currentTimeMillis(),
            new Locations(null, 0d, (long) current));
        locator.setTitle(webView.getTitle());
        FolioReader.get().onReadLocatorChanged(this, locator, 100f * (current + 1) / spine.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            FolioReader.get().onClosed();
        }
    }

    private static void unzip(File epub, File dir) throws IOException {
        try (ZipFile zip = new ZipFile(epub)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dir, entry.getName());
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }

    /** container.xml names the OPF file; its spine lists the chapters by manifest id. */
    private void readSpine(File dir) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        Document container = factory.newDocumentBuilder().parse(new File(dir, "META-INF/container.xml"));
        Element rootfile = (Element) container.getElementsByTagName("rootfile").item(0);
        File opf = new File(dir, rootfile.getAttribute("full-path"));
        opfDir = opf.getParentFile();
        Document doc = factory.newDocumentBuilder().parse(opf);
        Map<String, String> hrefs = new HashMap<>();
        NodeList items = doc.getElementsByTagName("item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            hrefs.put(item.getAttribute("id"), item.getAttribute("href"));
        }
        NodeList refs = doc.getElementsByTagName("itemref");
        for (int i = 0; i < refs.getLength(); i++) {
            String href = hrefs.get(((Element) refs.item(i)).getAttribute("idref"));
            if (href != null) {
                spine.add(href);
            }
        }
    }
}
