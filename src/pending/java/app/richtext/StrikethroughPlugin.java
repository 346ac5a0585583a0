/*
 * Plugin that renders PlaceholderText nodes with a strikethrough. It declares a dependency on a
 * new ModuleRegistrar and registers a factory that produces a StrikethroughSpan for
 * PlaceholderText. It also registers a renderer that visits the node and then sets its span
 * starting where the node's output began.
 */
package app.richtext;

import android.text.style.StrikethroughSpan;

import androidx.annotation.NonNull;

import app.plugin.ModuleRegistrar;
import app.plugin.PlaceholderText;
import app.spans.RenderProps;
import app.spans.RenderState;
import app.spans.SpanFactory;
import app.spans.SpanFactoryRegistry;
import app.spans.SpanPlugin;
import app.spans.SpanWriter;

import app.build.BuildListener;

import java.util.Collections;

public class StrikethroughPlugin extends SpanPlugin {
    @NonNull
    public static StrikethroughPlugin create() {
        return new StrikethroughPlugin();
    }

    @Override
    public void configureDependencies(@NonNull BuildListener.Builder builder) {
        // The dependency set holds exactly one freshly created ModuleRegistrar.
        builder.dependsOn(Collections.singleton(ModuleRegistrar.create()));
    }

    @Override
    public void configureFactories(@NonNull SpanFactoryRegistry.Builder registry) {
        registry.addFactory(PlaceholderText.class, new SpanFactory(){
            @Override
            public Object create(@NonNull RenderProps renderProps, @NonNull RenderState renderState) {
                // A new span is made on each call, because an Android span object set a second
                // time moves from its earlier range instead of marking both.
                return new StrikethroughSpan();
            }
        });
    }

    @Override
    public void configureRenderers(@NonNull SpanWriter.Builder builder) {
        builder.addRenderer(PlaceholderText.class, new SpanWriter.SpanRenderer<PlaceholderText>() {
            @Override
            public void render(@NonNull SpanWriter writer, @NonNull PlaceholderText node) {
                // The length before visit marks where the node's output begins, and it is passed
                // to setSpan as the start.
                int length = writer.length();
                writer.visit(node);
                writer.setSpan(node, length);
            }
        });
    }
}
