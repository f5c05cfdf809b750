/*
 * Single-method callback with no argument and no result, so a lambda can stand in for it.
 */
package app.function;

/**
 * A piece of work with no input and no result, such as a callback that runs once something is
 * granted.
 */
public interface Action {
    void run();
}
