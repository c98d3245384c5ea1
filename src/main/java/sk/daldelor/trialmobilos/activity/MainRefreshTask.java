package sk.daldelor.trialmobilos.activity;

/**
 * runnable wrapper so MainActivity.refresh can be posted for later execution
 */
final class MainRefreshTask implements Runnable {
    final MainActivity activity;

    MainRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.refresh();
    }
}
