// Stand-in for the coroutine runtime, which no served package holds. The one value that stands for no result.
package d;

public final class v {
    public static final v INSTANCE = new v();

    private v() {
    }
}
