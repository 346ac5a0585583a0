/*
 * Installs filters into three module builders. Service and filter builders get factories that
 * create a new filter for each request or context, while the component builder gets one
 * ResponseFilter.
 */
package app.plugin;

import component.ComponentModule;

import service.ServiceFactory;
import service.ServiceModule;
import service.ServiceRequest;

import pipeline.ContextFilterFactory;
import pipeline.FilterModule;
import pipeline.RequestContext;

import extension.ModuleFactory;

import filter.ContextFilter;
import filter.RequestFilter;
import filter.ResponseFilter;

import app.filter.spi.EventHandlerRegistry;

/**
 * Registers the filter and the filter factories with each module builder.
 */
public class ModuleRegistrar implements
        ComponentModule.Installer,
        ServiceModule.Installer,
        FilterModule.Installer {
    /**
     * Returns a fresh registrar typed as ModuleFactory, so each call gives a separate instance.
     */
    public static ModuleFactory create() {
        return new ModuleRegistrar();
    }

    @Override
    public void installService(ServiceModule.Builder registry) {
        // The factory creates a new RequestFilter for each service request it is given.
        registry.addFactory(new ServiceFactory() {
            @Override
            public EventHandlerRegistry create(ServiceRequest request) {
                return new RequestFilter(request);
            }
        });
    }

    @Override
    public void installComponent(ComponentModule.Builder registry) {
        // A single ResponseFilter is created once for each installComponent call.
        registry.addFilter(new ResponseFilter());
    }

    @Override
    public void installFilter(FilterModule.Builder registry) {
        // The factory creates a new ContextFilter for each request context it is given.
        registry.addFactory(new ContextFilterFactory(){
            @Override
            public EventHandlerRegistry create(RequestContext context) {
                return new ContextFilter(context);
            }
        });
    }
}
