/*
 * Background body that BigDataTransformer.addData launches to write one object to its cache file.
 * a builds a fresh instance with the same file and data and stores obj as its scope. invoke calls
 * a and then runs q on the result with Unit. q first hands its argument to
 * ItemUtils.throwOnFailure. It then makes sure the cache directory and file exist and writes the
 * object with Java serialization.
 */
package com.brimemex.dls.marble.moudle.imagepicker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import app.core.base.lib.module.helper.ItemUtils;

import m2.a.d0;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import x2.p.j.a.e;
import x2.p.j.a.h;
import kotlin.jvm.functions.Function2;

@e(c = "com.brimemex.dls.marble.moudle.imagepicker.BigDataTransformer$Companion$addData$1", f = "BigDataTransformer.kt", l = {}, m = "invokeSuspend")
public final class BigDataTransformer$Companion$AddDataSuspendLambda extends h implements Function2 {
    public final Serializable $data;
    public final File $file;
    public d0 scope;

    public BigDataTransformer$Companion$AddDataSuspendLambda(File file, Serializable data, d completion) {
        super(2, completion);
        this.$file = file;
        this.$data = data;
    }

    @Override
    public final Continuation<l> a(Object obj, Continuation<?> completion) {
        BigDataTransformer$Companion$AddDataSuspendLambda addDataSuspendLambda = new BigDataTransformer$Companion$AddDataSuspendLambda(this.$file, this.$data, completion);
        // The scope is set on the new instance, not on this one, and q never reads it.
        addDataSuspendLambda.scope = (d0) obj;
        return (Continuation<l>) (d) addDataSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((BigDataTransformer$Companion$AddDataSuspendLambda) (Object) a(obj, (d) completion)).q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object obj) {
        // createNewFile may throw a checked IOException that is passed on unchanged
        try {
            ItemUtils.throwOnFailure(obj);
            // createNewFile throws IOException when the parent directory is missing, so the
            // directory is created first in case it was removed after BigDataTransformer's static
            // setup.
            BigDataTransformer.dataDir.mkdirs();
            this.$file.createNewFile();
            Serializable serializable = this.$data;
            File file = this.$file;
            // Failures while opening or writing the stream are only printed, and q still returns
            // Unit, so whoever launched this is not told the file is missing or incomplete.
            try {
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    new ObjectOutputStream(fileOutputStream).writeObject(serializable);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as the one from createNewFile leave q without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // T is inferred as RuntimeException at the call site, and the erased cast rethrows the
    // original Throwable unchanged; the return type only lets the caller write "throw
    // sneakyThrow(...)".
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
