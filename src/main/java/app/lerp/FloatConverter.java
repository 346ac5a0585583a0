/*
 * Declares a two-way float mapping: forward and inverse, each taking and returning one float.
 */
package app.lerp;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public interface FloatConverter {
    float forward(float f);

    float inverse(float f);
}
