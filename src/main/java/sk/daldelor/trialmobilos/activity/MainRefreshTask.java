package sk.daldelor.trialmobilos.activity;

/**
 * runnable wrapper so MainActivity.showTodayQuestionMessage can be posted for later execution
 */
final class MainRefreshTask implements Runnable {
    final MainActivity activity;

    MainRefreshTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity.showTodayQuestionMessage(activity);
    }
}
