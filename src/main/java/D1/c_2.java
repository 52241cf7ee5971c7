package D1;

/** kotlin.text.DelimitedRangesSequence, as a sequence type. */
public interface c_2 extends C1.d_2 {
}
