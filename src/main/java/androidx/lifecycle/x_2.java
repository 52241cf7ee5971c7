package androidx.lifecycle;

/** LifecycleRegistry; g() = setCurrentState(CREATED). */
public class x_2 extends LifecycleRegistry {
    public x_2(LifecycleOwner owner) {
        super(owner);
    }

    public void g() {
        setCurrentState(Lifecycle.State.CREATED);
    }
}
