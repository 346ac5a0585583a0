package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * 集合操作的工具包
 */
public class CollectionUtils
{

	/**
	 * Creates a mutable {@code List} instance containing the given
	 * elements.
	 *
	 * @param other the collection instance
	 * @param <T> the element type
	 * @return a newly-allocated {@code ArrayList} on the elements
	 *     of the {@code other}
	 */
	public static <T> List<T> newArrayList(Collection<T> other)
	{
		// Always returns a new mutable list; null input gives an empty list.
		List<T> list = new ArrayList<T>();
		if(other!=null){
			list.addAll(other);
		}
		return list;
	}

	/**
	  * Clears and copies source collection into target collection.
      *
	  * @param <T> Element type of the collections.
	  * @param source Source collection.
	  * @param target Target collection.
      */
	public static <T> void copyCollection(Collection<T> source, Collection<T> target) {
		// The same instance must return early, because clearing target would also empty source.
		if (target == source) {
			return;
		}
		if (target == null) {
			return;
		}
		// A null source leaves target cleared.
		target.clear();
		if(source != null){
			target.addAll(source);
		}
	}

	public static boolean isCollectionEmpty(Collection collection)
	{
		return collection == null || collection.size() == 0;
	}

	public static final boolean isMapEmpty(Map map)
	{
		return map == null || map.isEmpty();
	}

	public static <T> List<T> singletonList(T o)
	{
		// Unlike Collections.singletonList, the result is mutable and may hold null.
		List<T> objs = new ArrayList<T>();
		objs.add(o);
		return objs;
	}

	public static <KEY, VALUE> Map<KEY, VALUE> sortMapByEntries(Map<KEY, VALUE> oriMap, Comparator<Entry<KEY, VALUE>> comparator) {
		// Returns null, not an empty map, for a missing map, an empty map or a missing comparator.
		if (oriMap == null || oriMap.isEmpty() || comparator == null) {
			return null;
		}
		// LinkedHashMap keeps the sorted insertion order. Collections.sort is stable, so equal
		// entries keep the source map's iteration order.
		Map<KEY, VALUE> sortedMap = new LinkedHashMap<KEY, VALUE>();
		List<Entry<KEY, VALUE>> entryList = new ArrayList<Entry<KEY, VALUE>>(oriMap.entrySet());
		Collections.sort(entryList, comparator);

		for (Iterator<Entry<KEY, VALUE>> iter = entryList.iterator(); iter.hasNext();) {
			Entry<KEY, VALUE> tmpEntry = iter.next();
			sortedMap.put(tmpEntry.getKey(), tmpEntry.getValue());
		}

		return sortedMap;
	}
}
