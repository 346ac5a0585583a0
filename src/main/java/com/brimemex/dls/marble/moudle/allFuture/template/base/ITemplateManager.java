/*
 * Registers template classes under type keys and returns a template for a key and model.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base;

public interface ITemplateManager<T,M> {

    void registerTemplate(String type, Class<? extends T> vh);

    T getTemplate(String type,M model);
}
