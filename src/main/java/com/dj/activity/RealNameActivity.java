/*
 * Shows the stored real-name profile: name, formatted ID card number, mobile and organization are
 * read from AppSettings in onCreate. The second right-hand title image gets
 * RealNameAuthClickListener as its click handler. A result with request code 1 and RESULT_OK
 * closes this screen.
 */
package com.dj.activity;

import com.dj.R;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dj.prefs.AppSettings;
import com.dj.utils.StringUtils;

public class RealNameActivity extends BaseActivity {

    private TextView idCardText;

    private TextView nameText;
    private TextView mobileText;
    private TextView organizationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname);

        idCardText = (TextView) findViewById(R.id.id_card_text);
        nameText = (TextView) findViewById(R.id.name_text);
        mobileText = (TextView) findViewById(R.id.mobile_text);
        organizationText = (TextView) findViewById(R.id.organization_text);

        nameText.setText(AppSettings.getName());
        idCardText.setText(StringUtils.formatIdCard(AppSettings.getIdCard()));
        mobileText.setText(AppSettings.getMobile()   );
        organizationText.setText(AppSettings.getOrganization());
    }

    @Override
    public boolean isRightImageTwoEnabled() {
        // The listener is registered as a side effect each time the base activity asks whether
        // this image is enabled.
        setRightImageClickListener(new RealNameAuthClickListener(this));

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        // Only request code 1 is handled; any other code, or a result other than RESULT_OK, leaves
        // the screen open.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text_realname);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }
}
