package intrusion;

import app.search.overall.BaseCard;

/**
 * Text card inserted first in the overall search results (server type "intrusion_text").
 */
public class IntrusionTextCard extends BaseCard {
}
