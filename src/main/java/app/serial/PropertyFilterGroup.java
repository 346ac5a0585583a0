/*
 * Collects fastjson SimplePropertyPreFilter instances in an ordered list so they can be built
 * fluently and handed over as an array. Each add method creates a filter, appends it and returns
 * it, so includes and excludes can be chained on the result. getFilterArray copies the list into a
 * new array at call time. PropertyFilter is an inner, non-static class, so each instance needs an
 * enclosing group.
 */
package app.serial;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;

/**
 * 属性过滤器group
 */
public class PropertyFilterGroup {

    public List<PropertyFilter> filters = new ArrayList<>();

    public PropertyFilter addFilter() {
        PropertyFilter filter = new PropertyFilter();
        filters.add(filter);
        return filter;
    }

    public PropertyFilter addFilterForClass(Class<?> clazz, String... properties) {
        PropertyFilter filter = new PropertyFilter(clazz, properties);
        filters.add(filter);
        return filter;
    }

    public PropertyFilter addFilterForNames(String... properties) {
        PropertyFilter filter = new PropertyFilter(properties);
        filters.add(filter);
        return filter;
    }

    public List<PropertyFilter> getFilters() {
        return filters;
    }

    /**
     * Replaces the list; later add calls append to the list given here.
     */
    public void setFilters(List<PropertyFilter> filters) {
        this.filters = filters;
    }

    public PropertyFilter[] getFilterArray() {
        return filters.toArray(new PropertyFilter[0]);
    }
    /****************************************************
     * 支持链式写法的过滤器
     */
    public class PropertyFilter extends SimplePropertyPreFilter {

        public PropertyFilter() {

        }

        /**
         * Adds each name to the filter's include set; excludes does the same for the exclude set,
         * and both return this for chaining.
         */
        public PropertyFilter includes(String... properties) {
            for (int i = 0; i < properties.length; ++i) {
                this.getIncludes().add(properties[i]);
            }
            return this;
        }

        public PropertyFilter excludes(String... properties) {
            for (int i = 0; i < properties.length; ++i) {
                this.getExcludes().add(properties[i]);
            }
            return this;
        }

        /**
         * Without a class the names apply to any class; the class overload limits the filter to
         * that class.
         */
        public PropertyFilter(String... includes) {
            super(includes);
        }

        public PropertyFilter(Class<?> clazz, String... includes) {
            super(clazz, includes);
        }

    }
}
