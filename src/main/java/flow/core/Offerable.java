/*
 * Single-method sink that accepts a value and reports by boolean.
 */
package flow.core;

public interface Offerable<T> {
    boolean offer(T value);
}
