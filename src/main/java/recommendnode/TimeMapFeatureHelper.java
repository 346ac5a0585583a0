package recommendnode;

import com.brimemex.dls.marble.moudle.bigMap.pub.bean.recommend.TimeMapRecommendNode;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

/**
 * Picks among the recommend nodes of the time map.
 */
public class TimeMapFeatureHelper {

    /**
     * The node standing nearest the point; nodes without a position are passed over. Null when
     * there is none.
     */
    public static TimeMapRecommendNode findNearestNode(List<TimeMapRecommendNode> nodes, LatLng point) {
        TimeMapRecommendNode nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        if (nodes == null || point == null) {
            return null;
        }
        for (TimeMapRecommendNode node : nodes) {
            if (node == null || node.getPosition() == null) {
                continue;
            }
            double distance = point.distanceTo(node.getPosition().toMapBox());
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = node;
            }
        }
        return nearest;
    }
}
