package unnamed;

/**
 * Holds no state, so the one shared INSTANCE serves all callers. It wraps the string in a
 * StringSignal at once.
 */
final class StringSignalMapper implements AsyncFunction {
    static final AsyncFunction INSTANCE;

    @Override
    public final AsyncValue apply(Object input) {
        String value = (String) input;
        StringSignal signal = new StringSignal(value);
        return AsyncValues.immediate(signal);
    }

    private StringSignalMapper() {
    }

    static {
        INSTANCE = new StringSignalMapper();
    }
}
