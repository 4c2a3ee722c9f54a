package app.solnefen.android.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The schedulers the view models subscribe and observe on.
 */
public class SchedulersFacade {

    /**
     * Holds no state. Every call returns RxJava's shared schedulers, so all instances hand out the
     * same threads.
     */
    @Inject
    public SchedulersFacade() {
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler computation() {
        return Schedulers.computation();
    }

    /**
     * One thread that runs its work in the order given, so a progress save made offline is
     * read back by the sync that follows it.
     */
    public Scheduler single() {
        return Schedulers.single();
    }

    /**
     * Views may be touched only from work observed here, on the Android main thread.
     */
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
