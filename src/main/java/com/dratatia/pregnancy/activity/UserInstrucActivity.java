/*
 * Shows the activity_user_instruc layout and has no other behaviour.
 */
package com.dratatia.pregnancy.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dratatia.pregnancy.R;

public class UserInstrucActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_instruc);
    }
}
