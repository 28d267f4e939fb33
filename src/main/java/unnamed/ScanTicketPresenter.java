package unnamed;

import android.app.Activity;
import android.content.Context;

import com.ralnotra.android.domain.interactor.tickets.CompressLastTicketInteractor;
import com.ralnotra.android.domain.interactor.tickets.SendTicketScanInteractor;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ticket photo path: the camera writes the photo to the external cache dir, then it is
 * compressed and sent, and the status the server gives it is shown.
 */
public class ScanTicketPresenter {

    private BusRegistry eventBus;
    private InteractorScheduler interactorRunner;
    private CompressLastTicketInteractor compressInteractor;
    private SendTicketScanInteractor sendTicketInteractor;
    private ScanTicketView view;
    private Context context;

    @Inject
    public ScanTicketPresenter(BusRegistry eventBus, InteractorScheduler interactorRunner,
                               CompressLastTicketInteractor compressInteractor,
                               SendTicketScanInteractor sendTicketInteractor) {
        this.eventBus = eventBus;
        this.interactorRunner = interactorRunner;
        this.compressInteractor = compressInteractor;
        this.sendTicketInteractor = sendTicketInteractor;
    }

    public void attachView(ScanTicketView view) {
        this.view = view;
    }

    public void resume() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void pause() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public void takePhoto(Activity activity) {
        view.openCamera();
    }

    /**
     * Compresses the photo just taken; it is sent once compressed.
     */
    public void processImage(Activity activity) {
        context = activity.getApplicationContext();
        view.showProgress();
        compressInteractor.setContext(context);
        interactorRunner.submitAll(compressInteractor);
    }

    /**
     * The result dialog's button leads to the ticket list.
     */
    public void retry() {
        view.goToTickets();
    }

    public String getTrackingName() {
        return "scan";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CompressTicketResult result) {
        if (result.isSuccess() && context != null && context.getExternalCacheDir() != null) {
            sendTicketInteractor.setPhotoPath(context.getExternalCacheDir().getPath() + ScanConstants.FILE_NAME);
            interactorRunner.submitAll(sendTicketInteractor);
        } else {
            view.hideProgress();
            view.showUploadError();
        }
    }

    /**
     * A taken or an already sent ticket both come with a status to show; no status means it could
     * not be sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendTicketScanResult result) {
        view.hideProgress();
        if (result.getData() != null) {
            view.showResult(result.getData());
        } else {
            view.showUploadError();
        }
    }
}
