/*
 * Class with no members; it holds no state or behaviour.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web;

public final class WebStub {
}
