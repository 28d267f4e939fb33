/*
 * Carries a session id plus access and refresh tokens between Android components as a Parcelable,
 * with no other behavior.
 */
package com.ralnotra.android.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SessionData implements Parcelable {

    private String sessionId;
    private String accessToken;
    private String refreshToken;

    public SessionData() {
    }

    /**
     * Field order here must match writeToParcel exactly: sessionId, accessToken, refreshToken.
     * Swapping two lines would silently put tokens into the wrong fields.
     */
    private SessionData(Parcel parcel) {
        sessionId = parcel.readString();
        accessToken = parcel.readString();
        refreshToken = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionId);
        dest.writeString(accessToken);
        dest.writeString(refreshToken);
    }

    /**
     * The Parcelable contract requires this exact name. createFromParcel and newArray only
     * delegate to the private constructor and to a sized array.
     */
    public static final Creator<SessionData> CREATOR = new Creator<SessionData>() {
        @Override
        public SessionData createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public SessionData[] newArray(int size) {
            return newTypedArray(size);
        }

        public SessionData readFromParcel(Parcel parcel) {
            return new SessionData(parcel);
        }

        public SessionData[] newTypedArray(int size) {
            return new SessionData[size];
        }
    };
}
