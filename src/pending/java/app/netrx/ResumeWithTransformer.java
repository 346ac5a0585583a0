package app.netrx;

import jk0.e0_2;
import jk0.f0_2;
import jk0.z_2;
import app.rx.HoldUntilObservable;

public class ResumeWithTransformer<T, U> implements f0_2<T, T> {

    /**
     * Passed unchanged with upstream to HoldUntilObservable; this class adds no logic of its own.
     */
    public e0_2<U> other;

    public ResumeWithTransformer(e0_2<U> other) {
        this.other = other;
    }

    public static <T, U> ResumeWithTransformer<T, U> of(e0_2<U> other) {
        return new ResumeWithTransformer<T, U>(other);
    }

    @Override
    public e0_2<T> d(z_2<T> upstream) {
        return new HoldUntilObservable<>(upstream, other);
    }
}
