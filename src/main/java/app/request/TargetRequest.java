/*
 * Pairs one Target2 with one ImageResult and, when execute runs, passes the result's drawable to a
 * target callback chosen by the result type. DefaultFactory builds these pairs and is the factory
 * that RequestExecutor.Factory.defaultFactory points to.
 */
package app.request;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import kotlin.NoWhenBranchMatchedException;

import app.annotation2.NonNull;
import app.annotation2.Nullable;

/**
 * Hands the drawable of a finished result straight to its target.
 */
public final class TargetRequest implements RequestExecutor {

    @NonNull
    public final Target2 execute;
    @NonNull
    public final ImageResult request;

    public TargetRequest(@NonNull Target2 execute, @NonNull ImageResult request) {
        this.execute = execute;
        this.request = request;
    }

    @Override
    public void execute() {
        // A SuccessResult goes to onLoadStarted and an ErrorResult to onLoadCleared; any other
        // ImageResult subtype throws NoWhenBranchMatchedException, so a new result type needs a
        // branch here.
        if (request instanceof SuccessResult) {
            execute.onLoadStarted(((SuccessResult) request).getDrawable());
        } else {
            if (!(request instanceof ErrorResult)) {
                throw new NoWhenBranchMatchedException();
            }
            execute.onLoadCleared(((ErrorResult) request).getDrawable());
        }
    }

    public static final class DefaultFactory implements Factory {

        @NonNull
        @Override
        public RequestExecutor create(@NonNull Target2 target, @NonNull ImageResult request) {
            return new TargetRequest(target, request);
        }

        /**
         * Any two DefaultFactory instances compare equal, and hashCode uses the class hash so that
         * equal factories hash alike.
         */
        @Override
        public boolean equals(@Nullable Object other) {
            return other instanceof DefaultFactory;
        }

        @Override
        public int hashCode() {
            return DefaultFactory.class.hashCode();
        }
    }
}
