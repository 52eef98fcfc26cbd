package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;

public class ConstraintWorkerRunnable implements Runnable
{
    public final ListenableFuture future;
    public final ConstraintTrackingWorker worker;
    
    public ConstraintWorkerRunnable(final ConstraintTrackingWorker worker, final ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }
    
    @Override
    public void run() {
        // Checks the mAreConstraintsUnmet flag and acts on it while holding the lock on
        // worker.mLock, so no other holder of that lock can change state between the check and the
        // action.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                this.worker.setFutureRetry();
            }
            else {
                this.worker.mFuture.setFuture(this.future);
            }
        }
    }
}
