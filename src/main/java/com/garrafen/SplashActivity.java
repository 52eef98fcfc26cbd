/*
 * Inflates the splash layout and starts a SplashTimer bound to this activity; the timer owns the
 * hand-off, so nothing else happens here.
 */
package com.garrafen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.songs.SplashTimer;

/**
 * Launcher screen; SplashTimer opens SongPlayActivity after about 2.5 s and closes this one.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new SplashTimer(this).start();
    }
}
