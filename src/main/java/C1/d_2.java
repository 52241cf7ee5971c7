package C1;

/** kotlin.sequences.Sequence. */
public interface d_2 extends kotlin.sequences.Sequence {
}
