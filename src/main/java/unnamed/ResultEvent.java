/*
 * Base for result events: a payload of type T and a success flag, both fixed at construction with
 * no setters.
 */
package unnamed;

public abstract class ResultEvent<T> {

    private T data;

    private boolean success;

    public ResultEvent(T data, boolean success) {
        this.data = data;
        this.success = success;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
