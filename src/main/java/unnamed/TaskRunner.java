package unnamed;

/** Runs a task against the stored config: the task gets a JsonStreamReader over it. */
public interface TaskRunner {
    void run(ResultCallback task);
}
