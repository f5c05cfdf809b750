/*
 * Callback that takes one Object and may throw IOException.
 */
package app.function;

import java.io.IOException;

public interface ThrowingConsumer {
    void accept(Object v) throws IOException;
}
