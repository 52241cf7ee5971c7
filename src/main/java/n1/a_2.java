package n1;

/** A Function1 of kotlin.collections, as the transform of C1.c_2. */
public interface a_2 extends v1.l_2 {
}
