package androidx.lifecycle;

/** LifecycleOwner. */
public interface v_2 extends LifecycleOwner {
}
