package randomness;

import java.util.Random;

/** kotlin.random.AbstractPlatformRandom: getRandom = getImpl. */
public abstract class AbstractRandomSource {
    public abstract Random getRandom();
}
