/*
 * Holds one shared limit constant for the article detail UI, MAX_VISIBLE, fixed at 9.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui;

public final class ArticleDetailConstants {
    public static final int MAX_VISIBLE = 9;
}
