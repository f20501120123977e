// Stand-in for the coroutine runtime, which no served package holds. A function of two arguments.
package d.c0.b;

public interface p<P1, P2, R> {
    R invoke(P1 p1, P2 p2);
}
