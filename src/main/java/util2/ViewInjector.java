/*
 * Fills fields annotated with InjectView with views found in a view tree, resolving each field's
 * declared resource name and type in the context's package. setContentViewAndInject sets an
 * activity's layout and then scans the activity's declared fields against its decor view.
 * injectViewsOfClass runs the same scan over a class chosen by the caller, so fields declared in a
 * superclass can be filled. A field whose view is not found is left as it was.
 */
package util2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;

public final class ViewInjector {

    /**
     * Runtime retention lets getAnnotation read it through reflection. resourceName and
     * resourceType are passed to Resources.getIdentifier.
     */
    @Target({ElementType.FIELD, ElementType.TYPE})
    @Retention(RetentionPolicy.RUNTIME)
    public @interface InjectView {
        String resourceName();

        String resourceType();
    }

    public static void setContentViewAndInject(Activity activity, int layoutResId) {
        // The content view must be set first, so that lookups on the decor view can find the
        // layout's views.
        activity.setContentView(layoutResId);
        injectViews(activity, activity.getWindow().getDecorView());
    }

    public static void injectViews(Object target, View view) {
        Context context = view.getContext();
        // getDeclaredFields covers only the fields of the target's own class, not inherited ones.
        for (Field field : target.getClass().getDeclaredFields()) {
            InjectView injectView = field.getAnnotation(InjectView.class);
            if (injectView != null) {
                View foundView = view.findViewById(context.getResources().getIdentifier(injectView.resourceName(), injectView.resourceType(), context.getPackageName()));
                if (foundView != null) {
                    // Needed to write private fields. If the field's type cannot hold the found
                    // view, field.set throws IllegalArgumentException, which is not caught here.
                    field.setAccessible(true);
                    try {
                        field.set(target, foundView);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("mapping error! \n" + field);
                    }
                }
            }
        }
    }

    public static void injectViewsOfClass(Object target, Class cls, View view) {
        Context context = view.getContext();
        // cls picks whose declared fields are scanned, e.g. a superclass of target; target must be
        // an instance of cls for field.set to succeed.
        for (Field field : cls.getDeclaredFields()) {
            InjectView injectView = field.getAnnotation(InjectView.class);
            if (injectView != null) {
                View foundView = view.findViewById(context.getResources().getIdentifier(injectView.resourceName(), injectView.resourceType(), context.getPackageName()));
                if (foundView != null) {
                    field.setAccessible(true);
                    try {
                        field.set(target, foundView);
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException("mapping error! \n" + field);
                    }
                }
            }
        }
    }
}
