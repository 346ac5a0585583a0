package app.shared.main.core.module.category;

import com.brimemex.dls.marble.moudle.category.bean.Category;

import java.util.List;

import io.reactivex.functions.Function;

/**
 * Keeps the loaded category tree in its model and hands it on.
 */
public class CategoryResponseHandler implements Function<List<Category>, List<Category>> {
    private final CategoryModel model;

    public CategoryResponseHandler(CategoryModel model) {
        this.model = model;
    }

    @Override
    public List<Category> apply(List<Category> categories) {
        model.categories = categories;
        return categories;
    }
}
