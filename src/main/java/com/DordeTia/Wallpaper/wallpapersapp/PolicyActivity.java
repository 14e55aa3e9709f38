package com.DordeTia.Wallpaper.wallpapersapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the app's privacy policy. MainActivity finished itself when it opened this screen, so
 * Back starts it again.
 */
public class PolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
    }

    public void onBackPressed() {
        startActivity(new Intent(PolicyActivity.this, MainActivity.class));
        finish();
    }
}
