package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The features of the device: brand, model and the identifier the server knows it by.
 */
public class DeviceFeaturesData {

    /** The manufacturer of the device. */
    private String mDeviceBrand;

    /** The model of the device. */
    private String mDeviceModel;

    /** The unique identifier of the device. */
    private String mDeviceUDID;

    /**
     * The identifier is the Android id; when the device gives none, an identifier generated once
     * and kept in the SDK preferences.
     */
    public DeviceFeaturesData(Context context) {
        mDeviceBrand = Build.MANUFACTURER;
        mDeviceModel = Build.MODEL;
        mDeviceUDID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(mDeviceUDID)) {
            SharedPreferences prefs = context.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
            mDeviceUDID = prefs.getString("device_udid", null);
            if (mDeviceUDID == null) {
                mDeviceUDID = UUID.randomUUID().toString();
                prefs.edit().putString("device_udid", mDeviceUDID).apply();
            }
        }
    }

    public String getmDeviceBrand() {
        return mDeviceBrand;
    }

    public String getmDeviceModel() {
        return mDeviceModel;
    }

    public String getmDeviceUDID() {
        return mDeviceUDID;
    }
}
