package app.layer;

import com.brimemex.dls.marble.moudle.timemap.timemap.model.OidGisTypeInfo;

import java.util.List;
import java.util.Map;

/**
 * Layers of a set of oids, split by kind: per layer id, the oids drawn on a line layer or on a
 * fill (polygon) layer, and apart the oids that have no layer at all.
 */
public class LayerInfo2 {
    private List<String> noLayerOids;
    private Map<String, List<OidGisTypeInfo>> lineLayerOidInfo;
    private Map<String, List<OidGisTypeInfo>> polygonLayerOidInfo;

    public List<String> getNoLayerOids() {
        return noLayerOids;
    }

    public void setNoLayerOids(List<String> noLayerOids) {
        this.noLayerOids = noLayerOids;
    }

    public Map<String, List<OidGisTypeInfo>> getLineLayerOidInfo() {
        return lineLayerOidInfo;
    }

    public void setLineLayerOidInfo(Map<String, List<OidGisTypeInfo>> lineLayerOidInfo) {
        this.lineLayerOidInfo = lineLayerOidInfo;
    }

    public Map<String, List<OidGisTypeInfo>> getPolygonLayerOidInfo() {
        return polygonLayerOidInfo;
    }

    public void setPolygonLayerOidInfo(Map<String, List<OidGisTypeInfo>> polygonLayerOidInfo) {
        this.polygonLayerOidInfo = polygonLayerOidInfo;
    }
}
