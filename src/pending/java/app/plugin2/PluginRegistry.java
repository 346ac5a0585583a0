/*
 * Plugs one class into three builders. When each builder calls its matching extend method, this
 * class adds a render handler factory, a default processor or a text render handler factory. The
 * factories build a new handler for every context they receive, so no handler instance is shared
 * between contexts. The class keeps no fields, so the order of the extend calls does not matter.
 */
package app.plugin2;

import app.core.Extension;
import app.filter.spi.EventHandlerRegistry;
import app.plugin2.handler.PluginProcessing;
import app.render.RenderHandler;
import app.plugin2.handler.TextRenderHandler;
import app.processing.Processor;
import app.rendering.HandlerFactory;
import app.rendering.RenderContext;
import app.rendering.Renderer;
import app.textrendering.TextHandlerFactory;
import app.textrendering.TextRenderContext;
import app.textrendering.TextRenderer;

public class PluginRegistry implements
    Processor.ProcessorExtension, Renderer.RendererExtension, TextRenderer.TextRendererExtension {

    /**
     * Returns a new registry on each call; having no state, any instance works the same as
     * another.
     */
    public static Extension create(){
        return new PluginRegistry();
    }

    @Override
    public void extendRenderer(Renderer.Builder registry) {
        registry.addHandlerFactory(
                new HandlerFactory() {
                    @Override
                    public EventHandlerRegistry create(RenderContext handlerContext) {
                        return new RenderHandler(handlerContext);
                    }
                }
        );

    }

    @Override
    public void extendProcessor(Processor.Builder registry) {
        // The processor instance is created here and handed to the builder, once for each
        // extendProcessor call.
        registry.addProcessor(new PluginProcessing.DefaultProcessor());
    }

    @Override
    public void extendTextRenderer(TextRenderer.Builder registry) {
        registry.addHandlerFactory(new TextHandlerFactory() {
            @Override
            public EventHandlerRegistry create(TextRenderContext context) {
                return new TextRenderHandler(context);
            }
        });
    }
}
