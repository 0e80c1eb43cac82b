package app.flow;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class Dispatch {

    /**
     * Assigned only after the arity check in the static block below has run.
     */
    public static final Function3 emitFunction;

    static {
        EmitFunction function = EmitFunction.INSTANCE;
        // Verifies the function takes three arguments before it is used as a Function3.
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, 3);
        emitFunction = function;
    }
}
