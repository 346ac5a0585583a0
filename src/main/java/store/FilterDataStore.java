package store;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter values shared between the filter panels and the lists they filter, one live list per
 * filter key and kind. The callers pass the kind as a number: -110296974 the selected values,
 * -110296975 the values offered, -110296976 the values last applied to the list.
 */
public class FilterDataStore extends MutableLiveData<List<String>> {

    private static final Map<String, FilterDataStore> STORES = new HashMap<>();

    public static synchronized FilterDataStore getInstance(int kind, String key) {
        String storeKey = kind + ":" + key;
        FilterDataStore store = STORES.get(storeKey);
        if (store == null) {
            store = new FilterDataStore();
            STORES.put(storeKey, store);
        }
        return store;
    }
}
