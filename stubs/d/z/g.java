// Stand-in for the coroutine runtime, which no served package holds. A coroutine context.
package d.z;

public interface g {
}
