package app.shared.main.core.module.category;

import com.brimemex.dls.marble.moudle.category.bean.Category;

import java.util.List;

import com.brimemex.dls.marble.common.integration.RetrofitManager;

/**
 * The category screen's requests and the category tree last loaded.
 */
public class CategoryModel {
    public RetrofitManager mRepositoryManager = RetrofitManager.getInstance();
    public List<Category> categories;
}
