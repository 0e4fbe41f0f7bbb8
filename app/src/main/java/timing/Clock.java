package timing;

/** The time source of the net.ixredor metric wrappers: wall-clock milliseconds. */
public class Clock {
    public long now() {
        return System.currentTimeMillis();
    }
}
