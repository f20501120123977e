// Stand-in for the coroutine runtime, which no served package holds. Holds the suspended marker.
package d.z.i;

public class d_2 {
    private static final Object SUSPENDED = new Object();

    /**
     * The marker that a block returns when it will resume its continuation later.
     */
    public static Object c() {
        return SUSPENDED;
    }
}
