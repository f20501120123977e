// Stand-in for the coroutine runtime, which no served package holds. How a coroutine starts.
package kotlinx.coroutines;

public enum h0 {
    DEFAULT
}
