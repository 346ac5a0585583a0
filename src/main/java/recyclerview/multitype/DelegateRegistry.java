/*
 * Maps item classes to ItemDelegate lists and gives each delegate an int view type, so an adapter
 * can go from an item to a type and from a type back to its delegate. registerType fills the maps,
 * and getViewType and getDelegate read them. setRecycledPoolSize, which needs a RecyclerView
 * parent, sets each type's pool cap once.
 */
package recyclerview.multitype;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DelegateRegistry {

    @NonNull
    public final Map<Class<?>, CopyOnWriteArrayList<ItemDelegate>> delegatesByClass = new ConcurrentHashMap<>();
    public final Map<Integer, ItemDelegate> delegatesByType = new ConcurrentHashMap<>();
    public final Map<ItemDelegate, Integer> viewTypes = new ConcurrentHashMap<>();
    public final Map<Integer, Integer> recycledPoolSizes = new ConcurrentHashMap<>();

    /**
     * View types count up from the current size of delegatesByType. Example: a plain delegate
     * registered first gets 0; one with two sub-delegates registered next gives the subs 1 and 2,
     * and the parent itself gets none. Repeat calls for the same class append to that class's
     * list.
     */
    public <T> void registerType(@NonNull Class<? extends T> clazz, @NonNull ItemDelegate<T> delegate) {
        CopyOnWriteArrayList<ItemDelegate> delegates = delegatesByClass.get(clazz);
        if (delegates == null) {
            delegates = new CopyOnWriteArrayList<>();
        }
        int vType = delegatesByType.size();
        if (delegate.hasSubDelegates()) {
            delegates.addAll(delegate.getSubDelegates());
            for (ItemDelegate<T> subDelegate : delegate.getSubDelegates()) {
                delegatesByType.put(vType, subDelegate);
                viewTypes.put(subDelegate, vType);
                vType++;
            }
        } else {
            delegates.add(delegate);
            delegatesByType.put(vType, delegate);
            viewTypes.put(delegate, vType);
        }
        delegatesByClass.put(clazz, delegates);
    }

    /**
     * Lookup uses the exact runtime class, so subclasses of a registered class are not found. The
     * first delegate in registration order whose matchesItem returns true wins; otherwise the
     * result is -1.
     */
    public <T> int getViewType(@NonNull T item, int position) {
        Class<?> clazz = item.getClass();
        CopyOnWriteArrayList<ItemDelegate> delegates = delegatesByClass.get(clazz);
        if (delegates == null) {
            return -1;
        }
        for (ItemDelegate delegate : delegates) {
            if (delegate.matchesItem(item, position)) {
                return viewTypes.get(delegate);
            }
        }
        return -1;
    }

    public ItemDelegate getDelegate(int viewType) {
        return delegatesByType.get(viewType);
    }

    public void setRecycledPoolSize(ViewGroup viewGroup, int viewType) {
        if (!recycledPoolSizes.containsKey(viewType)) {
            ItemDelegate delegate = delegatesByType.get(viewType);
            if (delegate != null) {
                recycledPoolSizes.put(viewType, delegate.getSpanSize());
                ((RecyclerView) viewGroup).getRecycledViewPool().setMaxRecycledViews(viewType, delegate.getSpanSize());
            }
        }
    }

}
