/*
 * Checks that ConstraintWorkerRunnable, run with a worker and a delegate future that already holds
 * success, settles the worker's mFuture. It is retry when onAllConstraintsNotMet was called first,
 * and otherwise the delegate's own result. Each case gets its own worker, so the two futures never
 * mix.
 */
package androidx.work.impl.workers;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.Collections;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConstraintWorkerRunnableTest {
    private static ConstraintTrackingWorker worker() {
        // Each call builds a fresh worker with a random id, no input data, no tags and attempt
        // count 0, and the Runnable::run executor runs tasks on the calling thread.
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        return new ConstraintTrackingWorker(RuntimeEnvironment.getApplication(), parameters);
    }

    @Test
    public void retriesWhenConstraintsAreUnmetElseHandsOnTheDelegatesResult() throws Exception {
        SettableFuture<ListenableWorker.Result> delegate = SettableFuture.create();
        // The delegate is completed before either run, so neither case waits on it.
        delegate.set(ListenableWorker.Result.success());

        ConstraintTrackingWorker unmet = worker();
        unmet.onAllConstraintsNotMet(Collections.emptyList());
        new ConstraintWorkerRunnable(unmet, delegate).run();
        assertEquals(ListenableWorker.Result.retry(), unmet.mFuture.get());

        ConstraintTrackingWorker met = worker();
        new ConstraintWorkerRunnable(met, delegate).run();
        assertEquals(ListenableWorker.Result.success(), met.mFuture.get());
    }
}
