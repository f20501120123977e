/*
 * Static entry points that pass their arguments unchanged to same-named methods on class e and
 * return its results.
 */
package kotlinx.coroutines;

public final class d_2 {
    public static final <T> Object c(d.z.g coroutineContext, d.c0.b.p<? super e0, ? super d.z.d_2<? super T>, ?> block, d.z.d_2<? super T> continuation) {
        return e.c(coroutineContext, block, continuation);
    }

    public static final j1 a(e0 coroutineScope, d.z.g coroutineContext, h0 coroutineStart, d.c0.b.p<? super e0, ? super d.z.d_2<? super d.v>, ?> block) {
        return e.a(coroutineScope, coroutineContext, coroutineStart, block);
    }

    /**
     * The int mask and trailing Object are passed through as given; this class never reads or
     * checks them.
     */
    public static j1 b(e0 coroutineScope, d.z.g coroutineContext, h0 coroutineStart, d.c0.b.p block, int mask, Object obj) {
        return e.b(coroutineScope, coroutineContext, coroutineStart, block, mask, obj);
    }
}
