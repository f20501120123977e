// Stand-in for the coroutine runtime, which no served package holds. A continuation.
package d.z;

public interface d_2<T> {
    g getContext();

    void resumeWith(Object result);
}
