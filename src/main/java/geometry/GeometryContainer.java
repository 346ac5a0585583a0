package geometry;

import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.List;

/**
 * Data that carries map geometries (areas, lines) to draw.
 */
public interface GeometryContainer {

    List<Geometry> getGeometryList();
}
