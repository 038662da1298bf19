/*
 * Opens the app's store page through a view intent as soon as it is created.
 */
package com.Selvarix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Lets the user rate this app: opens its store page and finishes.
 */
public class RateUs extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.Selvarix")));
        // Finishing right after starting the store page keeps this activity off the back stack.
        finish();
    }
}
