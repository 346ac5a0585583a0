package geometry;

import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Geometry;

import java.util.List;

/**
 * Something that carries a list of map geometries (a time map, an event).
 */
public interface GeometryContainer {

    List<Geometry> getGeometryList();
}
