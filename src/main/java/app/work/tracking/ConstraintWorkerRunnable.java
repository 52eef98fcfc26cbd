package app.work.tracking;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public class ConstraintWorkerRunnable implements Runnable
{
    public final c.d.c.a.a.a_2 future;
    public final ConstraintTrackingWorker worker;
    
    public ConstraintWorkerRunnable(final ConstraintTrackingWorker worker, final c.d.c.a.a.a_2 future) {
        this.worker = worker;
        this.future = future;
    }
    
    @Override
    public void run() {
        final Object g = this.worker.g;
        // Checks the h_2 flag and acts on it while holding the lock on worker.g, so no other
        // holder of that lock can change state between the check and the action.
        synchronized (g) {
            if (this.worker.h_2) {
                this.worker.b();
            }
            else {
                this.worker.i.m(this.future);
            }
        }
    }
}
