package app.parcel;

/**
 * The result a TaskSource's task delivers.
 */
public final class TaskResult {
}
