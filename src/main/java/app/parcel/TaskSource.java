/*
 * Returns, from loadTask, a Play services Task whose result type is TaskResult.
 */
package app.parcel;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
    Task<TaskResult> loadTask();
}
