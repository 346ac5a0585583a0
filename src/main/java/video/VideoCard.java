package video;

import app.search.overall.BaseCard;

/**
 * Video card of the overall search results (server type "video").
 */
public class VideoCard extends BaseCard {
}
