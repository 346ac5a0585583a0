package contract;

import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.allPainting.paintingMap.model.bean.PaintingMapInfo;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.List;

import io.reactivex.Observable;

/**
 * The paintings data source of the painting map and list screens.
 */
public class PaintingContract {

    public interface Model {
        /** One page of the paintings of a museum or entry, by its id. */
        Observable<MultiPage<Painting>> getPaintingById(int page, int size, String id);

        /** One page of the paintings kept at a place, by its name. */
        Observable<MultiPage<Painting>> getPaintingByLocation(int page, int size, String location);

        /** The museums shown on the painting map. */
        Observable<List<PaintingMapInfo>> getPaintingMap();
    }
}
