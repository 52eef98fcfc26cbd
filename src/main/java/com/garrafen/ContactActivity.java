/*
 * Activity that only inflates activity_contact; OptionsMenuTest expects its first content child to
 * show the email_id string.
 */
package com.garrafen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows how to reach the app's maker: the address in R.string.email_id.
 */
public class ContactActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
    }
}
