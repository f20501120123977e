// Stand-in for the coroutine runtime, which no served package holds. A coroutine scope.
package kotlinx.coroutines;

public interface e0 {
    d.z.g getCoroutineContext();
}
