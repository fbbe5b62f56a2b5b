package app.parcel;

import app.async.AsyncResult;

/**
 * This is a single-method interface, so a lambda can implement it.
 */
public interface TaskSource {
    AsyncResult<TaskResult> loadTask();
}
