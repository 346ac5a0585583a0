/*
 * Indexes registered objects under each class in a fixed list that they are instances of. register
 * checks the object's class against every entry in types and appends the object to the list for
 * each match, so one object can appear under several types, and registering it twice adds it
 * twice. getAllOf returns the stored list itself through an unchecked cast, or an immutable empty
 * list.
 */
package app.cache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.EventHandler;
import com.wellevia.dfga.sdk.app.bean.Event2;

public class TypeRegistry {

    public final Class[] types;

    public Map<Class, List<Event2>> listsByType = new HashMap<>();

    public TypeRegistry(Class[] types) {
        this.types = types;
    }

    @Deprecated
    public static TypeRegistry createWith(EventHandler obj) {
        // Builds a registry whose only indexed type is EventHandler and registers obj under it.
        TypeRegistry registry = new TypeRegistry(new Class[]{EventHandler.class});
        registry.register(obj);
        return registry;
    }

    public void register(Event2 object) {
        // A null object fails here with NullPointerException, before any list is touched.
        Class type = object.getClass();

        for (Class t: types) {
            if (t.isAssignableFrom(type)) {
                List<Event2> list = listsByType.get(t);
                if (list == null) {
                    list = new ArrayList<>();
                    listsByType.put(t, list);
                }
                list.add(object);
            }
        }
    }

    public <T> List<T> getAllOf(Class<T> t) {
        // Lookup uses the exact class key, so only a class listed in types ever returns entries; a
        // subtype of a listed class gets the empty list.
        List<Event2> list = listsByType.get(t);
        if (list == null)
            return Collections.emptyList();
        else
            return (List<T>)list;
    }

}
