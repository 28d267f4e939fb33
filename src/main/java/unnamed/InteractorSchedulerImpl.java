package unnamed;

import android.content.Context;

import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.ralnotra.android.domain.interactor.common.BusInteractor;

public class InteractorSchedulerImpl extends JobManager implements InteractorScheduler {

    public InteractorSchedulerImpl(Context context) {
        super(context, new Configuration.Builder(context).id("default_job_manager")
                .maxConsumerCount(20)
                .minConsumerCount(1)
                .consumerKeepAlive(30)
                .build());
    }

    @Override
    public void submit(boolean serial, BusInteractor... interactors) {
        // Interactors are submitted in argument order. Serial submission adds each one in the
        // background, and otherwise adds it on the calling thread.
        for (BusInteractor interactor : interactors) {
            if (serial) {
                addJobInBackground(interactor);
            } else {
                addJob(interactor);
            }
        }
    }

    @Override
    public void submitAll(BusInteractor... interactors) {
        // submitAll always takes the serial path.
        submit(true, interactors);
    }
}
