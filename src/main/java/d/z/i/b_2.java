/*
 * Static entry points that forward every argument unchanged to static methods of c_2 or d_2 and
 * return their results.
 */
package d.z.i;

import d.c0.b.p;
import d.v;

public final class b_2 extends d_2 {
    public static <T> d.z.d_2<T> b(d.z.d_2<? super T> continuation) {
        return c_2.b(continuation);
    }

    public static <R, T> d.z.d_2<v> a(p<? super R, ? super d.z.d_2<? super T>, ?> block, R receiver, d.z.d_2<? super T> completion) {
        return c_2.a(block, receiver, completion);
    }

    public static Object c() {
        return d_2.c();
    }
}
