/*
 * Checks that a block run with a given context sees a scope of that context and gets its value
 * back, that a launched job completes when its block returns or when its continuation is resumed,
 * that mask bit 1 swaps in the scope's context, and that a created coroutine runs only once
 * resumed. The shared completion records every result it is resumed with in results, so the tests
 * read outcomes from that list.
 */
package kotlinx.coroutines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import d.c0.b.p;
import d.v;
import d.z.g;
import d.z.i.b_2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * Running, launching and the intrinsics, through the facades kotlinx.coroutines.d_2 and d.z.i.b_2.
 */
public class CoroutineFacadesTest {
    /**
     * An empty context compared only by identity, so each anonymous g in these tests differs from
     * every other.
     */
    private final g context = new g() {};
    private final e0 scope = () -> context;
    private final List<Object> results = new ArrayList<>();
    /**
     * Reports the shared context and appends each result it receives, so results shows what
     * reached completion and in what order.
     */
    private final d.z.d_2<Object> completion = new d.z.d_2<Object>() {
        @Override
        public g getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    };

    @Test
    public void aBlockRunsInAScopeOfTheContextAndItsResultComesBack() {
        g other = new g() {};
        assertEquals("done", d_2.c(other, (s, c) -> s.getCoroutineContext() == other ? "done" : "wrong", completion));
        // A block that returns the suspended marker is expected to have that same marker come back
        // rather than any other value.
        assertSame(b_2.c(), d_2.c(other, (s, c) -> b_2.c(), completion));
    }

    @Test
    public void aLaunchedJobCompletesWhenTheBlockReturnsOrIsResumed() {
        // A block returning v.INSTANCE at once is expected to leave the job completed before the
        // launch call returns.
        assertTrue(d_2.a(scope, context, h0.DEFAULT, (s, c) -> v.INSTANCE).isCompleted());
        List<d.z.d_2<? super v>> suspended = new ArrayList<>();
        j1 job = d_2.a(scope, context, h0.DEFAULT, (s, c) -> {
            suspended.add(c);
            // Returning the marker keeps the job incomplete until the captured continuation is
            // resumed below.
            return b_2.c();
        });
        assertFalse(job.isCompleted());
        suspended.get(0).resumeWith(v.INSTANCE);
        assertTrue(job.isCompleted());
    }

    @Test
    public void maskBitOneTakesTheScopesContext() {
        g other = new g() {};
        List<Object> seen = new ArrayList<>();
        p<Object, Object, Object> block = (s, c) -> seen.add(((e0) s).getCoroutineContext());
        // Mask 2 (binary 10) has its low bit clear, so the passed context other is expected to
        // stay; mask 3 (binary 11) has it set, so the null context is expected to give way to the
        // scope's, making seen read other, then context.
        assertTrue(d_2.b(scope, other, null, block, 2, null).isCompleted());
        assertTrue(d_2.b(scope, null, null, block, 3, null).isCompleted());
        assertEquals(List.of(other, context), seen);
    }

    @Test
    public void aCreatedCoroutineRunsWhenResumedAndHandsOnItsResult() {
        p<String, d.z.d_2<? super Object>, Object> block = (receiver, c) -> receiver + "!";
        d.z.d_2<v> coroutine = b_2.a(block, "run", completion);
        assertTrue(results.isEmpty());
        b_2.b(coroutine).resumeWith(v.INSTANCE);
        p<String, d.z.d_2<? super Object>, Object> suspending = (receiver, c) -> b_2.c();
        // This block returns the marker, so nothing reaches completion and only "run!" ends up in
        // results.
        b_2.a(suspending, "wait", completion).resumeWith(v.INSTANCE);
        assertEquals(List.of("run!"), results);
        assertSame(b_2.c(), b_2.c());
    }
}
