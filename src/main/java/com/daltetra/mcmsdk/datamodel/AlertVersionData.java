package com.daltetra.mcmsdk.datamodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.utils.Log;
import com.google.gson.annotations.SerializedName;

/**
 * The version alert of the configuration file: when the installed version is older than
 * version, the user is asked to update; a mandatory alert cannot be skipped.
 */
public class AlertVersionData {

    /** The newest version of the application, e.g. "3.2.0". */
    @SerializedName("version")
    private String version;

    /** True when the user cannot continue without updating. */
    @SerializedName("mandatory")
    private boolean mandatory;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;

    /** The store page that the update button opens. */
    @SerializedName("url")
    private String url;

    @SerializedName("updateText")
    private String updateText;

    @SerializedName("continueText")
    private String continueText;

    /**
     * Shows the alert on activity when the installed version is older than version, and tells
     * the listener whether it was shown. Without an activity nothing can be shown.
     */
    public void showAlert(Activity activity, Context context, final IAlertVersionAction listener) {
        boolean show = activity != null && !activity.isFinishing() && isNewerThanInstalled(context);
        if (!show) {
            if (listener != null) {
                listener.onAlertVersionShowed(false);
            }
            return;
        }

        final Activity host = activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(host)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);
        DialogInterface.OnClickListener update = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!TextUtils.isEmpty(url)) {
                    try {
                        host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        Log.e(e.toString());
                    }
                }
                if (listener != null) {
                    listener.onAlertVersionUpdate();
                }
            }
        };
        if (TextUtils.isEmpty(updateText)) {
            builder.setPositiveButton(android.R.string.ok, update);
        } else {
            builder.setPositiveButton(updateText, update);
        }
        if (!mandatory) {
            DialogInterface.OnClickListener skip = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onAlertVersionContinue();
                    }
                }
            };
            if (TextUtils.isEmpty(continueText)) {
                builder.setNegativeButton(android.R.string.cancel, skip);
            } else {
                builder.setNegativeButton(continueText, skip);
            }
        }
        builder.show();
        if (listener != null) {
            listener.onAlertVersionShowed(true);
        }
    }

    /**
     * Compares version with the installed version number by number: "3.10" is newer than "3.9".
     */
    private boolean isNewerThanInstalled(Context context) {
        if (TextUtils.isEmpty(version) || context == null) {
            return false;
        }
        String installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (installed == null) {
            return false;
        }
        String[] latest = version.trim().split("\\.");
        String[] current = installed.trim().split("\\.");
        for (int i = 0; i < Math.max(latest.length, current.length); i++) {
            int l = i < latest.length ? toNumber(latest[i]) : 0;
            int c = i < current.length ? toNumber(current[i]) : 0;
            if (l != c) {
                return l > c;
            }
        }
        return false;
    }

    private int toNumber(String part) {
        String digits = part.replaceAll("[^0-9].*$", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }
}
