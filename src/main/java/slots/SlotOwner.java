package slots;

/**
 * Common base of the value holders in flow.core; S is the kind of slot a collector would occupy.
 * These holders keep no collectors, so no slot is ever handed out.
 */
public abstract class SlotOwner<S> {
}
