package slots;

import kotlin.coroutines.Continuation;

/**
 * Shared continuation arrays.
 */
public final class Resumes {
    // Nothing to resume; shared, since an empty array cannot change.
    public static final Continuation<?>[] EMPTY = new Continuation<?>[0];
}
