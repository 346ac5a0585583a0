// Stand-in for FolioReader-Android's HighLight (com.folioreader.model), which no registry serves: a highlight in a
// book and the actions reported on it.
package com.folioreader.model;

public interface HighLight {

    enum HighLightAction {
        NEW, DELETE, MODIFY
    }

    String getBookId();

    String getContent();

    String getNote();
}
