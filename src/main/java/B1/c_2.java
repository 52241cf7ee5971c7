package B1;

/**
 * Joins both a_2 interfaces into one type and declares nothing of its own.
 */
public interface c_2 extends a_2, m1.a_2 {
}
