package com.Selvarix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.startapp.android.publish.StartAppSDK;

public class Recharge extends AppCompatActivity {
    int points;
    InterstitialAd InterstitialAds;
    PublisherInterstitialAd Ads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

        InterstitialAds = new InterstitialAd(Recharge.this);
        InterstitialAds.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAds.loadAd(adRequest);

        AdView adView4 = (AdView) this.findViewById(R.id.AdView04);
        AdRequest adRequest4 = new AdRequest.Builder().build();
        adView4.loadAd(adRequest4);


// Get the Intent that started this activity and extract the points
        Intent intent1 = getIntent();
        // If the "points" extra is missing, points defaults to 2, below the threshold of 15.
        points = intent1.getIntExtra("points", 2);

        final Button rec = (Button) findViewById(R.id.Recharge);
        final Button link = (Button) findViewById(R.id.link);
        assert link != null;
        link.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.Selvarix")));
            }
        });
        rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show() below is this listener's own helper, which shows the same interstitial
                // only while it is still loaded.
                if (InterstitialAds.isLoaded()) {
                    InterstitialAds.show();
                }
                show();
                // Needs 15 or more, meaning three offer clicks at 5 each. After the form opens,
                // points only grows, so later clicks in this screen keep passing the check.
                if (points >= 15) {
                    String url = "http://forms.example/recharge";
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                    points = points + 1;
                } else {
                    // Shown when the count is under 15, for example the default of 2 or a value of
                    // 10 after two offer clicks.
                    Toast.makeText(getApplicationContext(), "Install minimum 3 applications to get Recharge", Toast.LENGTH_LONG).show();
                }
            }

            private void show() {
                if (InterstitialAds.isLoaded()) {
                    InterstitialAds.show();
                }
            }
        });
    }
}
