/*
 * Maps one Object to another and may throw IOException.
 */
package app.function;

import java.io.IOException;

public interface ThrowingFunction {
    Object apply(Object v) throws IOException;
}
