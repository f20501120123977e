// Stand-in for the coroutine runtime, which no served package holds. Runs and launches blocks on the calling thread.
package kotlinx.coroutines;

import d.c0.b.p;
import d.v;
import d.z.g;

final class e {
    static <T> Object c(g context, p<? super e0, ? super d.z.d_2<? super T>, ?> block, d.z.d_2<? super T> continuation) {
        e0 scope = () -> context;
        return block.invoke(scope, continuation);
    }

    /**
     * Starts the block at once as a coroutine that is its own scope, continuation and job.
     */
    static j1 a(e0 scope, g context, h0 start, p<? super e0, ? super d.z.d_2<? super v>, ?> block) {
        Coroutine coroutine = new Coroutine(context);
        Object result = block.invoke(coroutine, coroutine);
        if (result != d.z.i.d_2.c()) {
            coroutine.resumeWith(result);
        }
        return coroutine;
    }

    /**
     * Mask bit 1: the context was left out, so the scope's stands; bit 2: the start was left out.
     */
    @SuppressWarnings("unchecked")
    static j1 b(e0 scope, g context, h0 start, p block, int mask, Object obj) {
        if ((mask & 1) != 0) {
            context = scope.getCoroutineContext();
        }
        if ((mask & 2) != 0) {
            start = h0.DEFAULT;
        }
        return a(scope, context, start, block);
    }

    private static final class Coroutine implements e0, d.z.d_2<v>, j1 {
        private final g context;
        private boolean completed;

        Coroutine(g context) {
            this.context = context;
        }

        @Override
        public g getCoroutineContext() {
            return context;
        }

        @Override
        public g getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            completed = true;
        }

        @Override
        public boolean isCompleted() {
            return completed;
        }
    }
}
