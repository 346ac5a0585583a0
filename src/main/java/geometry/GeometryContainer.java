package geometry;

import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.List;

/**
 * An item that carries map geometries (polygons, lines, points).
 */
public interface GeometryContainer {
    List<Geometry> getGeometryList();
}
