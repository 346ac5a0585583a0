/*
 * Span plugin that applies one fixed MovementMethod, possibly null, to each TextView after text is
 * set on it. In configure, it also requires the a_2 plugin class from the host builder.
 */
package editor.markdown;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.spans.AbstractSpanPlugin;
import app.spans.PluginHost;

/**
 * 一个自定义的插件，用于为{@link TextView}设置{@link MovementMethod}。步骤为：
 * <p>
 * 1.依赖于{@link io.noties.markwon.core.a_2}</p>
 * <p>
 * 2.{@link MovementMethod}在{@link #afterSetText(TextView, Spanned)}中设置，与当前值相同时不重复设置</p>
 */
public class LinkMovementPlugin extends AbstractSpanPlugin {

    /**
     * Behaves the same as createDefault; both pass the shared LinkMovementMethod instance.
     */
    @NonNull
    @Deprecated
    public static LinkMovementPlugin createDeprecated() {
        return LinkMovementPlugin.create(LinkMovementMethod.getInstance());
    }

    @NonNull
    public static LinkMovementPlugin create(@NonNull MovementMethod method) {
        return new LinkMovementPlugin(method);
    }

    @NonNull
    public static LinkMovementPlugin createDefault() {
        return create(LinkMovementMethod.getInstance());
    }

    /**
     * A null method makes afterSetText clear any movement method the TextView already has.
     */
    @NonNull
    public static LinkMovementPlugin createEmpty() {
        return new LinkMovementPlugin(null);
    }

    @Nullable
    public final MovementMethod movementMethod;

    public LinkMovementPlugin(@Nullable MovementMethod movementMethod) {
        this.movementMethod = movementMethod;
    }

    @Override
    public void configure(@NonNull PluginHost.Builder builder) {
        builder.require(io.noties.markwon.core.a_2.class).x(true);
    }

    @Override
    public void afterSetText(@NonNull TextView textView, @NonNull Spanned markdown) {
        MovementMethod old = textView.getMovementMethod();
        // Compared by reference; because LinkMovementMethod.getInstance returns one shared object,
        // a view that already uses it is left untouched.
        if (old != movementMethod) {
            textView.setMovementMethod(movementMethod);
        }
    }
}
