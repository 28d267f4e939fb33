// Stand-in for OneTrust's preference centre screen, which OTPublishersSDK.loadPreferenceCenter
// opens: one switch per consent group, and a button that keeps the choices (1 accepted,
// 0 refused) and closes the screen. No caller reads a result from it, so it sets none.
package com.onetrust.otpublisherssdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

public class PreferenceCenterActivity extends Activity {

    /** The consent groups of the publisher's configuration: id, then name. */
    private static final String[][] GROUPS = {
            {"C0001", "Cookies estrictamente necesarias"},
            {"C0002", "Cookies de rendimiento"},
            {"C0003", "Cookies funcionales"},
            {"C0004", "Cookies dirigidas"},
            {"C0005", "Cookies de redes sociales"}
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences statuses = OTPublishersSDK.statuses(this);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        for (String[] group : GROUPS) {
            Switch groupSwitch = new Switch(this);
            groupSwitch.setText(group[1]);
            groupSwitch.setTag(group[0]);
            groupSwitch.setChecked(statuses.getInt(group[0], OTPublishersSDK.CONSENT_NOT_GIVEN) == 1);
            content.addView(groupSwitch);
        }
        Button confirm = new Button(this);
        confirm.setText("Confirmar mis opciones");
        confirm.setOnClickListener(v -> {
            SharedPreferences.Editor editor = statuses.edit();
            for (String[] group : GROUPS) {
                editor.putInt(group[0], ((Switch) content.findViewWithTag(group[0])).isChecked() ? 1 : 0);
            }
            editor.apply();
            finish();
        });
        content.addView(confirm);
        setContentView(content);
    }
}
