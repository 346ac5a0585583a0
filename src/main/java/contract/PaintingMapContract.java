package contract;

import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;

import java.util.List;

import app.annotation.AnnotationItem;
import app.timemap.contract.TimeMapContract;

/**
 * The painting map screen: museums as map items, and the paged paintings of the chosen museum.
 */
public class PaintingMapContract {

    public interface PaintingMapView extends TimeMapContract.TimeMapView {
        void showMapItems(List<AnnotationItem> items);

        void setMuseumInfo(String name, int count);

        /** True shows the list's content, false its loading state. */
        void setContentState(boolean contentState);

        void setPaintings(List<Painting> paintings);

        void appendPaintings(List<Painting> paintings);

        /** Enables loading the next page. */
        void setRefreshing(boolean enable);

        void hideLoading();

        void showContentView();
    }
}
