/*
 * Media categories; their declaration order sets the ordinal MediaActivity uses as its starting
 * page index.
 */
package com.brimemex.dls.marble.moudle.media;

import java.io.Serializable;

public enum MediaType implements Serializable {
    IMAGE,
    VEDIO,
    MUSIC,
    WEBSITE
}
