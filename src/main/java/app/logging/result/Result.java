/*
 * Holds either a computed value or the exception that prevented it.
 */
package app.logging.result;

public class Result<T> {
    public T value;
    public Exception exception;

    public Result(T value) {
        this.value = value;
    }

    public Result(Exception e) {
        this.exception = e;
    }
}
