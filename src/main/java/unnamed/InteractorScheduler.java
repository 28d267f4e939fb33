/*
 * Contract for queueing BusInteractor jobs, either with a caller-chosen serial flag or all
 * together.
 */
package unnamed;

import com.ralnotra.android.domain.interactor.common.BusInteractor;

public interface InteractorScheduler {

    void submit(boolean serial, BusInteractor... interactors);

    void submitAll(BusInteractor... interactors);
}
