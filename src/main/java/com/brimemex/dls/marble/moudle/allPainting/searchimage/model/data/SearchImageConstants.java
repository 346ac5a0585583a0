/*
 * Shared string keys for passing extras, plus two integer codes, all implicitly public static
 * final as interface constants.
 */
package com.brimemex.dls.marble.moudle.allPainting.searchimage.model.data;

public interface SearchImageConstants {
    String EXTRA_CUT_IMAGE_URL = "cut_image_url";
    String EXTRA_ORG_IMAGE_URL = "org_image_url";
    String EXTRA_UPLOAD_URL = "upload_url";

    String EXTRA_MULTI_PAGE = "m_multi_page";

    int PICKER_CODE_BACK = 3;
    int CUT_CODE_PROFILE = 2;
}
