package B1;

/** kotlin.reflect.KCallable. */
public interface a_2 extends kotlin.reflect.KCallable {
}
