/*
 * Wraps a value so that getContentIfNotHandled returns it once and null after that, while
 * peekContent returns it on every call.
 */
package app.resource;

public class Event<T> {
    private final T content;
    private boolean handled;

    public Event(T content) { this.content = content; }

    public T getContentIfNotHandled() {
        if (handled) return null;
        handled = true;
        return content;
    }

    public T peekContent() { return content; }
}
