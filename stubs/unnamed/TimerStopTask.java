// Stand-in for the ads SDK's listener that stops a task timer.
package unnamed;

public final class TimerStopTask implements Runnable {
    public final TaskTimer timer;

    public TimerStopTask(TaskTimer timer, int kind) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.stop();
    }
}
