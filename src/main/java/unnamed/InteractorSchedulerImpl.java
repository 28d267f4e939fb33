package unnamed;

import android.content.Context;

import com.ralnotra.android.domain.interactor.common.BusInteractor;

public class InteractorSchedulerImpl extends azo implements InteractorScheduler {

    public InteractorSchedulerImpl(Context context) {
        super(context, new azt.a_2(context).a("default_job_manager")
                .b(20)
                .c(1)
                .a(30)
                .a());
    }

    @Override
    public void submit(boolean serial, BusInteractor... interactors) {
        // Interactors are submitted in argument order. Serial submission routes each one to b, and
        // otherwise to a.
        for (BusInteractor interactor : interactors) {
            if (serial) {
                b(interactor);
            } else {
                a(interactor);
            }
        }
    }

    @Override
    public void submitAll(BusInteractor... interactors) {
        // submitAll always takes the serial path.
        submit(true, interactors);
    }
}
