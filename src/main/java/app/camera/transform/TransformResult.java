package app.camera.transform;

import android.graphics.Matrix;
import android.util.Size;

import androidx.annotation.RestrictTo;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import androidx.camera.view.TransformExperimental;

/**
 * Class that contains a transformation {@link Matrix} and a transformed {@link Size}.
 */
@RequiresApi(21)
@TransformExperimental
public final class TransformResult {
    /**
     * Both fields keep the references passed in. Mutating that Matrix afterwards also changes this
     * result.
     */
    @NonNull
    public final Matrix mMatrix;
    @NonNull
    public final Size mSize;

    /**
     * Construction and getMatrix are marked for library-group use. getSize has no such
     * restriction.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public TransformResult(@NonNull Matrix matrix, @NonNull Size size) {
        mMatrix = matrix;
        mSize = size;
    }

    /**
     * @return the {@link Matrix} that transforms the entity from its source coordinates to
     * target coordinates.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public Matrix getMatrix() {
        return mMatrix;
    }

    /**
     * @return the size of the entity after the matrix is applied. The size will likely be
     * different after a rotation is applied.
     */
    @NonNull
    public Size getSize() {
        return mSize;
    }
}
