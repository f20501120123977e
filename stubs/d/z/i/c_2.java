// Stand-in for the coroutine runtime, which no served package holds. Creates coroutines; there are no dispatchers.
package d.z.i;

import d.c0.b.p;
import d.v;
import d.z.g;

final class c_2 {
    @SuppressWarnings("unchecked")
    static <T> d.z.d_2<T> b(d.z.d_2<? super T> continuation) {
        return (d.z.d_2<T>) continuation;
    }

    /**
     * A continuation that, when resumed, runs block(receiver, completion) and hands its result to
     * completion unless the block suspended.
     */
    static <R, T> d.z.d_2<v> a(p<? super R, ? super d.z.d_2<? super T>, ?> block, R receiver, d.z.d_2<? super T> completion) {
        return new d.z.d_2<v>() {
            @Override
            public g getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                Object value = block.invoke(receiver, completion);
                if (value != d_2.c()) {
                    completion.resumeWith(value);
                }
            }
        };
    }
}
