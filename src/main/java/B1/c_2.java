package B1;

import kotlin.Function;
import kotlin.reflect.KCallable;

/**
 * Joins KCallable and Function into one type and declares nothing of its own.
 */
public interface c_2 extends KCallable, Function {
}
