package kotlinx.coroutines;

/**
 * Each method passes its arguments unchanged to e and returns its result; no checks or defaults
 * are applied here.
 */
public final class d_2 {
    public static final <T> Object c(d.z.g coroutineContext, d.c0.b.p<? super e0, ? super d.z.d_2<? super T>, ? extends Object> function2, d.z.d_2<? super T> continuation) {
        return e.c(coroutineContext, function2, continuation);
    }

    public static final j1 a(e0 coroutineScope, d.z.g coroutineContext, h0 coroutineStart, d.c0.b.p<? super e0, ? super d.z.d_2<? super d.v>, ? extends Object> function2) {
        return e.a(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static j1 b(e0 coroutineScope, d.z.g coroutineContext, h0 coroutineStart, d.c0.b.p function2, int i, Object obj) {
        return e.b(coroutineScope, coroutineContext, coroutineStart, function2, i, obj);
    }
}
