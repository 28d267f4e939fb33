package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Keeps one ticket photo per scan session: a photo left from an earlier session is removed, so
 * only a photo taken now can be compressed and sent.
 */
public class TicketHelper {

    private final FragmentActivity activity;

    public TicketHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void init() {
        File dir = activity.getExternalCacheDir();
        if (dir != null) {
            File ticket = new File(dir.getPath() + ScanConstants.FILE_NAME);
            if (ticket.exists()) {
                ticket.delete();
            }
        }
    }
}
