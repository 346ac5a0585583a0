package com.brimemex.dls.marble.moudle.internalLink.model.net;

public class LinkPreviewResponse {
}
