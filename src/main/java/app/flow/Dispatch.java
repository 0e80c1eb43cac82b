package app.flow;

import checks.TypeChecks;
import functions.Function3;

public abstract class Dispatch {

    /**
     * Assigned only after the arity check in the static block below has run.
     */
    public static final Function3 emitFunction;

    static {
        EmitFunction function = EmitFunction.INSTANCE;
        // Verifies the function takes three arguments before it is used as a Function3.
        TypeChecks.checkFunctionArity(3, function);
        emitFunction = function;
    }
}
