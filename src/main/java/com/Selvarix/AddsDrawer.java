/*
 * Main screen of the app: it shows a points label, four offer buttons, a banner and three
 * interstitial ads, along with a navigation drawer. Each offer click shows ads and raises two
 * plain fields: point goes up by 1 and is displayed, and counter goes up by 5 and is later sent to
 * Recharge as the "points" extra from the drawer. Both fields restart at 0 whenever onCreate runs
 * again. The floating button and the drawer's rate item share rateUs, which caps how many delayed
 * RateUs launches they start. Closing any of the interstitials reloads all three.
 */
package com.Selvarix;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;
import com.startapp.android.publish.StartAppSDK;

public class AddsDrawer extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    PublisherInterstitialAd Ads;
    InterstitialAd InterstitialAds1;
    InterstitialAd InterstitialAds2;
    InterstitialAd InterstitialAds3;
    AlertDialog.Builder alertDialog;
    /**
     * Goes up by 5 on each offer click, so three clicks make 15, the value that reaches Recharge
     * as its points extra.
     */
    int counter=0;
    /**
     * Both the floating button and the rate menu item increment this. Only its first two values, 1
     * and 2, pass the rateUs<3 check and start a timer; after that, clicks start no more timers.
     */
    int rateUs=0;
    /**
     * Goes up by 1 on each offer click and is the only number shown in the points label.
     */
    int point = 0;


    public PublisherInterstitialAd getAds() {
        return Ads;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adds_drawer);

        // The publisher key has to be set before cacheAds, so that the showAd calls in the button
        // listeners can find a cached ad.
        AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY");
        AdBuddiz.cacheAds(AddsDrawer.this); // this = current Activity

        StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Final so that the button listeners below can rewrite the label after each click.
        final TextView points = (TextView) findViewById(R.id.points);
        points.setText("Your points: " + point);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The snackbar appears on every click, even after rateUs has passed 2 and no timer
                // starts.
                Snackbar.make(view, "Rate this app 5* and get your talktime within 6 hour", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                rateUs++;
                if(rateUs<3) {
                    // Runs off the UI thread so the five-second wait does not freeze the screen.
                    // Because the launch is in finally, RateUs opens even if the sleep is
                    // interrupted.
                    Thread timer = new Thread() {
                        public void run() {
                            try {
                                sleep(5 * 1000L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } finally {
                                Intent Open = new Intent(AddsDrawer.this, RateUs.class);
                                startActivity(Open);
                            }
                        }

                    };
                    timer.start();
                }
            }
        });

        // Each interstitial gets its own unit ID and starts loading here, so it may already be
        // loaded when a button asks for it.
        InterstitialAds1 = new InterstitialAd(this);
        InterstitialAds1.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_1");
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAds1.loadAd(adRequest);

        InterstitialAds2 = new InterstitialAd(this);
        InterstitialAds2.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_2");
        AdRequest adRequest3 = new AdRequest.Builder().build();
        InterstitialAds2.loadAd(adRequest3);

        InterstitialAds3 = new InterstitialAd(this);
        InterstitialAds3.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_3");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAds3.loadAd(adRequest1);


        final Button firstButton = (Button) findViewById(R.id.button);
        final Button secondButton = (Button) findViewById(R.id.button2);
        final Button thirdButton = (Button) findViewById(R.id.button3);
        final Button fourthButton = (Button) findViewById(R.id.button4);

        AdView adView2 = (AdView) this.findViewById(R.id.AdView02);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);

        // When any of the three is closed, requestNewInterstitials runs and all three are loaded
        // again, because an interstitial is shown once per load.
        InterstitialAds1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitials();
            }
        });

        InterstitialAds2.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitials();
            }
        });

        InterstitialAds3.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitials();
            }
        });


        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdBuddiz.showAd(AddsDrawer.this); // this = current Activity
                // Interstitial 1 is shown here with no isLoaded check, unlike the second and third
                // buttons.
                InterstitialAds1.show();
                counter=counter+5;
                point=point+1;
                points.setText("Your points: " + point);

            }

            private void show() {
                Toast.makeText(getApplicationContext(), "Install The Full app", Toast.LENGTH_LONG).show();
            }
        });
        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AdBuddiz.showAd(AddsDrawer.this); // this = current Activity
                point = point + 1;
                counter = counter + 5;
                points.setText("Your points: " + point);
                // Interstitial 2 is shown only if it is loaded. The show() after it is the
                // activity's own helper, which shows interstitial 1.
                if (InterstitialAds2.isLoaded()) {
                    InterstitialAds2.show();
                }
                show();

                Toast.makeText(getApplicationContext(), "Install The Full app", Toast.LENGTH_LONG).show();


            }
        });
        // On its first click this behaves like the other offers, then it swaps in a new listener
        // for itself.
        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdBuddiz.showAd(AddsDrawer.this); // this = current Activity

                counter = counter+5;
                point=point+1;
                points.setText("Your points: " + point);
                if (InterstitialAds3.isLoaded()) {
                    InterstitialAds3.show();
                }
                show();


                // This replaces the current listener on the same button. The ad and points logic
                // therefore runs only on the first click, and each later click just opens the
                // store page.
                final Button button3 = (Button) findViewById(R.id.button3);
                button3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.getnewjiosimms")));
                    }
                });
                Toast.makeText(getApplicationContext(), "Install The Full app", Toast.LENGTH_LONG).show();
            }

        });
        fourthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button has no interstitial of its own; show() below displays interstitial
                // 1.
                AdBuddiz.showAd(AddsDrawer.this); // this = current Activity
                counter = counter + 5;
                point=point+1;
                points.setText("Your points: " + point);
                show();


                // The same swap as the third button: after the first click, only the store page
                // opens.
                final Button button4 = (Button) findViewById(R.id.button4);
                button4.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.earnlikemoneygowitreach")));
                    }
                });
                Toast.makeText(getApplicationContext(), "Install The Full app", Toast.LENGTH_LONG).show();
            }
        });

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's drawer icon to the drawer, and syncState makes the icon
        // match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * One request is built and reused for all three loads, so closing any single ad also reloads
     * the other two.
     */
    private void requestNewInterstitials() {
        AdRequest adRequest1 = new AdRequest.Builder().build();
        InterstitialAds1.loadAd(adRequest1);
        InterstitialAds2.loadAd(adRequest1);
        InterstitialAds3.loadAd(adRequest1);
    }

    /**
     * The second, third and fourth buttons call this helper, and it always targets interstitial 1.
     */
    private void show() {
        InterstitialAds1.show();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back first closes an open drawer. Only when the drawer is already shut does it fall
        // through to the default handling, which leaves the activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.adds_drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Settings is consumed here and nothing else happens.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // The offer item has no action of its own; like every item, it only closes the drawer
        // below.
        if (id == R.id.nav_Offer) {

        } else if (id == R.id.nav_recharge) {
            Intent rec = new Intent(AddsDrawer.this, Recharge.class);
            // This sends counter, not point, so Recharge sees 5 per offer click; three clicks give
            // it 15.
            rec.putExtra("points", counter);
            startActivity(rec);

        } else if (id == R.id.nav_rate) {
            // Uses the same counter as the floating button, so between them the two paths start at
            // most two timers. This path waits one second instead of five.
            rateUs++;
            if(rateUs<3) {
                new AddsDrawerRateTimer(this).start();
            }
        } else if (id == R.id.nav_share) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Check out- 'Mobile recharge' app " +
                    "https://play.google.com/store/apps/details?id=com.Selvarix");
            startActivity(shareIntent);
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer closes after every item, and returning true marks the item as handled.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
