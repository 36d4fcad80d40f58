/*
 * Stages LifecycleTracker moves its activity through, from DESTROYED up to RESUMED.
 */
package unnamed;

public enum LifecycleStage {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
