/*
 * Enumerates content kinds, each bound to a fixed string code that getType returns unchanged. The
 * codes don't follow the constant names: PILLAR carries "2DtimeColumn" and Music carries
 * "MusicItem", and letter case varies from one code to the next.
 */
package com.brimemex.dls.marble.moudle.report;

import app.annotation2.NonNull;

public enum ContentType {
    BOOK("book"),
    ENTRY("entry"),
    ARTICLE("article"),
    ARTICLE_UGC("ugcArticle"),
    VIDEO("video"),
    PAINTING("painting"),
    RELATION_GRAPH("relationGraph"),
    TIME_MAP("timemap"),
    TERRITORY_CHANGE("territoryChange"),
    TERRITORY_TIMEMAP("territoryTimemap"),
    PAINTING_ARTIST("paintingArtist"),
    PAINTING_BILLBOARD("paintingBillboard"),
    ARTIST_BILLBOARD("artistBillboard"),
    PAINTING_CATEGORY("paintingCategory"),
    Music("MusicItem"),
    MusicBillboard("MusicBillboard"),
    MusicianBillboard("MusicianBillboard"),
    MusicianLanding("MusicianDetail"),
    COMMUNITY_DETAIL("communityDetail"),
    MusicalClassification_Period("musicalPeriodDetail"),
    MusicalClassification_Musician("musicalMusicianDetail"),
    MusicalClassification_Instrument("musicalInstrumentDetail"),
    MusicalClassification_Style("musicalStyleDetail"),
    Personal("user"),
    TREE_NODE("treeNode"),
    PILLAR("2DtimeColumn"),
    SETTING("setting"),
    ABPATH("abPath"),
    CHRONOLOGY("chronology"),
    INSIGHT("insight"),
    WEBVIP("webvip"),
    ;

    @NonNull
    private final String type;

    ContentType(String type) {
        this.type = type;
    }

    @NonNull
    public String getType() {
        return type;
    }
}
