/*
 * Maps template names to fragment classes and builds fragments from them. A lazily created shared
 * instance registers its known templates once. getTemplate then looks up a class by name, checks
 * that it is a BaseListFragment subclass and calls its public static newInstance(Channel) by
 * reflection.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseListFragment;
import com.brimemex.dls.marble.moudle.allFuture.template.base.ITemplateManager;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Channel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ChannelTemplateManager implements
    ITemplateManager<BaseListFragment, Channel> {

    /**
     * Maps each template name to its fragment class; it is created in init, so registerTemplate
     * works only after getInstance has run init.
     */
    public Map<String, Class<?>> layoutMap;
    public static ChannelTemplateManager instance;

    /**
     * The first call creates the instance and registers the built-in templates; later calls return
     * the same object.
     */
    public static ChannelTemplateManager getInstance() {
        if (instance == null) {
            instance = new ChannelTemplateManager();
            instance.init();
        }
        return instance;
    }

    private void init() {
        layoutMap = new HashMap<>();
        registerTemplate("list_category_001", CategoryChannelFragment.class);
    }

    @Override
    public void registerTemplate(String templateName,
                                 Class<? extends BaseListFragment> clazz) {
        // Registering a name again replaces the earlier class.
        layoutMap.put(templateName, clazz);
    }

    @Override
    public BaseListFragment getTemplate(String templateName, Channel channelInfo) {
        Class<?> cls = layoutMap.get(templateName);
        if (cls == null) {
            // A name with no registered class, such as a channel type without a mapping, ends
            // here.
            throw new IllegalArgumentException("unknown template: " + templateName);
        }
        Class<? extends BaseListFragment> baseListFragmentClass = BaseListFragment.class;
        if (baseListFragmentClass.isAssignableFrom(cls)) {

            Method newInstanceMethod = null;
            try {
                // getMethod finds only public methods, and invoke with a null receiver requires
                // the method to be static.
                newInstanceMethod = cls
                    .getMethod("newInstance", Channel.class);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            if (newInstanceMethod == null) {
                throw new IllegalArgumentException(
                    "need a static newInstance(Channel) method");
            }

            // If the factory throws or cannot be accessed, the trace is printed and null is
            // returned instead of a fragment.
            try {
                BaseListFragment fragment = (BaseListFragment) newInstanceMethod
                    .invoke(null, channelInfo);
                return fragment;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return null;
        } else {
            throw new IllegalArgumentException("wrong type");
        }
    }
}
