/*
 * Base for work units whose single entry point is execute.
 */
package apiclient;

public abstract class ExecutableTask {
    public abstract void execute();
}
