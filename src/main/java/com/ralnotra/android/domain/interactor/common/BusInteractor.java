/*
 * Base class for background jobs that compute one result and publish it on an event bus. The job
 * queue calls onRun, which gets the result from process (by default delegating to buildResult and
 * then run). It posts the result normally or as a sticky event and always calls finishJob
 * afterwards. An IOException becomes a posted ErrorEvent, any other throwable is only logged, a
 * null result is never posted, and jobs are never retried.
 */
package com.ralnotra.android.domain.interactor.common;

import com.daltetra.mcmsdk.utils.Log;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.BaseResponse;
import unnamed.StatusBody;
import unnamed.ErrorEvent;
import unnamed.ResultEvent;
import unnamed.StringIntegerResult;
import unnamed.BusRegistry;

public abstract class BusInteractor<Result extends ResultEvent> extends Job {

    private BusRegistry bus;
    private boolean isSticky = false;

    /**
     * Every job in this hierarchy shares priority 1.
     */
    private static final Params jobPriority = new Params(1);

    public BusInteractor(BusRegistry bus) {
        super(jobPriority);
        this.bus = bus;
    }

    @Override
    public void onAdded() {
        // did not need this
    }

    @Override
    public final void onRun() {
        try {
            if (!isSticky) {
                postResult(process());
            } else {
                postStickyResult(process());
            }
        } catch (IOException e) {
            // Network failures reach listeners as an ErrorEvent. Other throwables below are only
            // logged, so listeners receive nothing for them.
            postFailure();
        } catch (Throwable e) {
            Log.e(e.getMessage());
        }

        finishJob();
    }

    @Override
    public void onCancel() {
    }

    protected void finishJob() {
        // did not need this
    }

    @Override
    public boolean shouldReRunOnThrowable(Throwable throwable) {
        // Failed jobs are dropped rather than retried by the queue.
        return false;
    }

    public void handleErrorResponse(Response response, Retrofit retrofit) {
        // Decodes the error body with the converter Retrofit uses for BaseResponse, then posts its
        // message and code as a StringIntegerResult. If decoding throws an IOException, it is only
        // logged and nothing is posted.
        Converter<ResponseBody, BaseResponse> converter = retrofit.responseBodyConverter(BaseResponse.class, new Annotation[0]);

        try {
            BaseResponse error = converter.convert(response.errorBody());
            android.util.Log.e("DEBUG", "HTTP non 200 code");

            StatusBody statusBody = new StatusBody();
            statusBody.setCode(Integer.valueOf(error.getCode()));
            statusBody.setMsg(error.getMessage());

            postResult(new StringIntegerResult(statusBody.getMsg(), statusBody.getCode()));
        } catch (IOException e) {
            Log.e(e.getMessage());
        }
    }

    /**
     * Main process is done here
     */
    protected Result process() throws Throwable {
        return buildResult();
    }

    /**
     * Subclasses build their result in one of process(), buildResult() or run(); each one by
     * default hands over to the next.
     */
    protected Result buildResult() throws Throwable {
        return run();
    }

    protected Result run() throws Throwable {
        // This is reached only when a subclass overrides none of the three methods. onRun then
        // logs the exception and posts nothing.
        throw new UnsupportedOperationException(getClass().getName() + " overrides none of process(), buildResult() or run()");
    }

    public void postFailure() {
        ErrorEvent event = new ErrorEvent(new Throwable());
        postResult(event);
    }

    protected void postResult(ResultEvent result) {
        if (result != null) {
            bus.post(result);
        }
    }

    protected void postStickyResult(ResultEvent result) {
        if (result != null) {
            bus.postSticky(result);
        }
    }


}
