package v1;

import kotlin.jvm.functions.Function1;

/** kotlin.jvm.functions.Function1: f = invoke. */
public interface l_2 extends Function1 {
    default Object f(Object value) { return invoke(value); }
}
