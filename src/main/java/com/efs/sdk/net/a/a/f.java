package com.efs.sdk.net.a.a;

import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.Nullable;

public interface f {
    /**
     * The result may be null, and first, second and input may all be passed as null.
     */
    @Nullable
    InputStream a(String value, @Nullable String first, @Nullable String second, @Nullable InputStream input);

    void a();

    void a(b value);

    void a(d value);

    String b();

    interface a_2 {
        String a(int i);

        String b(int i);

        int e();
    }

    interface e_2 extends a_2 {
        String a();

        int b();
    }

    interface c_2 extends a_2 {
        String a();
    }

    interface d extends e_2 {}

    interface b extends c_2 {
        String b();

        String c();

        /**
         * Callers must handle both a null result and an IOException.
         */
        @Nullable
        byte[] d() throws IOException;
    }
}
