package app.category;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.category.bean.Category;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import io.reactivex.Observable;

/**
 * The people categories of the age-clustering chart, and their names by category id.
 */
public class CategoryRepository extends RepositoryPresenter {

    public Observable<List<Category>> loadCategories() {
        return mRepositoryManager.getService(MarbleApiService.CategoryApi.class)
                .listCategoriesClustering()
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Maps the id of every category, child categories included, to its name.
     */
    public Map<String, String> buildNameMap(List<Category> categories) {
        Map<String, String> names = new HashMap<>();
        putNames(names, categories);
        return names;
    }

    private void putNames(Map<String, String> names, List<Category> categories) {
        if (categories == null) {
            return;
        }
        for (Category category : categories) {
            names.put(category.getId(), category.getName());
            putNames(names, category.getChildCategory());
        }
    }
}
