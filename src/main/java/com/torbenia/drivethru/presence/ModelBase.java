package com.torbenia.drivethru.presence;

import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;

/**
 * Base of the presence models that are sent as JSON, through their LoganSquare mapper.
 */
public abstract class ModelBase {

    private static final String TAG = ModelBase.class.getCanonicalName();

    /** The JSON made by the last prepare(). */
    private String json;

    /**
     * Writes the model to JSON now, so that the report is fixed as it is at this moment; later
     * changes to the model do not reach it.
     */
    public void prepare() {
        try {
            json = LoganSquare.serialize(this);
        } catch (IOException e) {
            Log.e(TAG, "Cannot write " + getClass().getSimpleName() + ": " + e.getMessage());
            json = null;
        }
    }

    /**
     * The JSON made by prepare(), or the JSON of the model as it is now when it was not prepared.
     */
    @Override
    public String toString() {
        if (json != null) {
            return json;
        }
        try {
            return LoganSquare.serialize(this);
        } catch (IOException e) {
            return super.toString();
        }
    }
}
