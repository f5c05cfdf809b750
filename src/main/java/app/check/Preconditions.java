/*
 * Holds a check that rejects non-positive ints and one shared do-nothing Action for classes in
 * this package.
 */
package app.check;

import app.function.Action;

public abstract class Preconditions {

    static final Action NO_OP = new NoOp();

    /**
     * Returns the value unchanged so the check can sit inline; for example -3 with name "n" throws
     * "n > 0 required but it was -3".
     */
    public static int checkPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }



    static final class NoOp implements Action {
        @Override
        public void run() {

        }
    }
}
