/*
 * Stateless singleton that wraps a String input in a StringSignal and returns it as an
 * already-completed value.
 */
package unnamed;

final class StringSignalMapper implements AsyncFunction {
    static final AsyncFunction INSTANCE = new StringSignalMapper();

    @Override
    public final AsyncValue apply(Object input) {
        return AsyncValues.immediate(new StringSignal((String) input));
    }

    private StringSignalMapper() {
    }
}
