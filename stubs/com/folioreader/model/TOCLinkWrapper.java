// Stand-in for FolioReader-Android's TOCLinkWrapper (com.folioreader.model), which no registry serves: a table of
// contents entry with its level, its child entries and whether it starts a new chapter resource.
package com.folioreader.model;

import java.util.ArrayList;

import org.readium.r2.shared.Link;

public class TOCLinkWrapper {
    private final Link tocLink;
    private final int indentation;
    private final ArrayList<TOCLinkWrapper> children = new ArrayList<>();
    private boolean chapterStart;

    public TOCLinkWrapper(Link tocLink, int indentation) {
        this.tocLink = tocLink;
        this.indentation = indentation;
    }

    public Link getTocLink() {
        return tocLink;
    }

    public int getIndentation() {
        return indentation;
    }

    public ArrayList<TOCLinkWrapper> getChildren() {
        return children;
    }

    public void addChild(TOCLinkWrapper child) {
        children.add(child);
    }

    public boolean isChapterStart() {
        return chapterStart;
    }

    public void setChapterStart(boolean chapterStart) {
        this.chapterStart = chapterStart;
    }
}
