package m1;

/** The kotlin.Function marker. */
public interface a_2 extends kotlin.Function {
}
