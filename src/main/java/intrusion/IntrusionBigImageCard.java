package intrusion;

import app.search.overall.BaseCard;

/**
 * Big-image card inserted first in the overall search results (server type "intrusion_big_image").
 */
public class IntrusionBigImageCard extends BaseCard {
}
