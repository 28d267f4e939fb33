/*
 * Runs TicketCompressor on the context given through setContext and reports whether it succeeded
 * as a CompressTicketResult. Any exception is logged and becomes a false result instead of being
 * thrown from run().
 */
package com.ralnotra.android.domain.interactor.tickets;

import android.content.Context;

import com.ralnotra.android.domain.interactor.common.BusInteractor;
import com.daltetra.mcmsdk.utils.Log;

import unnamed.CompressTicketResult;
import unnamed.BusRegistry;
import unnamed.ResultEvent;
import unnamed.TicketCompressor;

public class CompressLastTicketInteractor extends BusInteractor {

    private Context context;

    public CompressLastTicketInteractor(BusRegistry busRegistry) {
        super(busRegistry);
    }

    /**
     * Must be called before run(), because compressLastTicket passes this field straight to
     * TicketCompressor.compress and the field starts out null.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public ResultEvent run() throws Throwable {
        return compressLastTicket();
    }

    protected CompressTicketResult compressLastTicket() {

        boolean compressSuccess;

        try {
            compressSuccess = TicketCompressor.compress(context);
        } catch (Exception e) {
            Log.e(e.getMessage());
            compressSuccess = false;
        }

        return new CompressTicketResult(compressSuccess);
    }
}
