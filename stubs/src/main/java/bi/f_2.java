// Stand-in for Play services' task success listener (its internal task classes are not
// public API): receives a completed task's result.
package bi;

public interface f_2 {
    void a(Object result);
}
