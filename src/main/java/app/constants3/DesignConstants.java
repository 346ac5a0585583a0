/*
 * Holds shared string keys, integer kind codes, two source-only marker annotations, and the view
 * and presenter contracts for loading a category list.
 */
package app.constants3;

import app.painting.attrdetail.PaintingAttrDetail;
import io.reactivex.Observable;
import listing.ListDataView;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DesignConstants {

    /**
     * 风格
     */
    public static final String STYLE = "STYLE";
    /**
     * 主题
     */
    public static final String THEME = "THEME";
    /**
     * 类型
     */
    public static final String MATERIAL = "MATERIAL";

    public interface ViewContract extends ListDataView,
            MvpView {

    }

    /**
     * Kind codes run consecutively from 0 to 3 and are compared as plain ints, so a new kind needs
     * a distinct value.
     */
    public static final int KIND_BASIC = 0;
    public static final int KIND_ADVANCED = 1;
    public static final int KIND_PREMIUM = 2;
    public static final int KIND_CUSTOM = 3;

    /**
     * SOURCE retention drops these markers at compile time, so reflection can never see them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyTag {
    }

    public interface CategoryListContract extends Presenter {
        /**
         * Returns an Observable of PaintingAttrDetail for the given menu type id.
         */
        Observable<PaintingAttrDetail> getCategoryList(String menuTypeId);
    }
}
