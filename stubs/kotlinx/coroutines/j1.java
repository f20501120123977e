// Stand-in for the coroutine runtime, which no served package holds. The job of a launched coroutine.
package kotlinx.coroutines;

public interface j1 {
    boolean isCompleted();
}
