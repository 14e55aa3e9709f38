/*
 * Builds the app's main screen: a three-column grid of wallpaper thumbnails, with a Unity Ads
 * banner and an action bar menu. onCreate initializes the ads SDK, attaches the banner, sets up
 * the toolbar and checks the network once, storing the result in info. It then fills list with
 * image addresses in a fixed order and hands it to getdata, which binds it to the RecyclerView
 * through CustomAdapter. The back key and the menu's exit item show the same confirmation dialog,
 * and the reload item rebuilds the activity and reads the stored info again.
 */
package com.DordeTia.Wallpaper.wallpapersapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry screen that owns the image list and the adapter; every grid cell is driven by the
 * Custom_Items entries built in onCreate.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Network state read once in onCreate; onOptionsItemSelected reuses this snapshot rather than
     * querying the connection again.
     */
    NetworkInfo info;
    /**
     * Created in onCreate against this activity, but no code in this class shows or dismisses it.
     */
    ProgressDialog dialog;
    /**
     * Created on the main thread in onCreate, so it is bound to the main looper; nothing here
     * posts work to it.
     */
    Handler handler;
    /**
     * Passed to UnityAds.initialize; with false the SDK runs in live mode rather than test mode.
     */
    boolean isTestMode=  false;
    private RecyclerView recyclerView;
    /**
     * Holds one Custom_Items per wallpaper address, in display order; getdata hands this same list
     * object to the adapter.
     */
    private List<Custom_Items> list;
    /**
     * Public and replaced on every getdata call, so outside code holding an older reference would
     * be left with a detached adapter.
     */
    public CustomAdapter adapter;
    /**
     * Order matters here: the layout must be inflated before findViewById, and the ads SDK is
     * initialized before the banner is built and loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        handler = new Handler();
        // Must run before unityBannerAds so the SDK has been started with this game ID when the
        // banner's load request goes out.
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", isTestMode);

        unityBannerAds();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Clears any fullscreen flag the theme or launcher may have set, so the status bar stays
        // visible above the toolbar.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's action bar only because setSupportActionBar
        // ran on the line before; calling these first would hit null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        dialog = new ProgressDialog(this);
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // The connectivity service returns null here when no default network is active, which the
        // branch below treats as offline.
        info = conMgr.getActiveNetworkInfo();

        // Only a toast is shown either way; the grid is still built and its images are requested
        // even when info is null.
        if (info != null) {
            Toast.makeText(MainActivity.this, "Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(MainActivity.this, "No Internet Connection!", Toast.LENGTH_LONG).show();

        }

        recyclerView = findViewById(R.id.recyclerview);
        // False tells RecyclerView that adapter changes may alter its size, so it re-measures
        // instead of assuming fixed bounds.
        recyclerView.setHasFixedSize(false);
        // Three columns per row: the 97 entries added below fill 32 full rows plus one row holding
        // a single image.
        recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
        list = new ArrayList<>();


        // Each entry wraps one image address; the order of these calls is the order of the cells,
        // left to right and top to bottom, and repeated addresses are kept as separate cells.
        list.add(new Custom_Items("https://i.pinimg.com/564x/71/24/92/712492e8225191a64eeb3de8628175e0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/98/19/c0/9819c043c73235c7a52fc2637e447607.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f6/79/df/f679df349f2cc3d2cb37ac36a63a0c53.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5f/b7/93/5fb793f69fe40f4ad4d85491b475fc9b.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/32/28/d9/3228d9f0004c67841ab1f701e58f4437.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/25/be/2c/25be2c0db62e206498b236241f350d56.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/da/31/c8/da31c8f57996d64eb4d31737ca2a0266.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/c6/06/d8/c606d83328e497a120f37d3048adaebb.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/59/10/33/591033cb261393a3d16ba371e1b7aa30.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/14/0a/7d/140a7da43a64cb51bb3012dd353027e5.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5f/ce/30/5fce30c95eb3952e58ea982fea392996.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ef/64/12/ef6412470139907d6b091d93ca922d8d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/37/8b/56/378b562f03518458ee295daf5a59bbab.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e5/81/1c/e5811c135f122c873d1106c7ab54a70b.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/9f/9d/cb/9f9dcb3a2c9abbf302a3b67535bf3b0f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5f/b7/93/5fb793f69fe40f4ad4d85491b475fc9b.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f4/f5/70/f4f570d3f6f64f23b1cabd16bec5efe0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/10/ab/89/10ab89f882b2d9d1b6b3d4406cfa9d48.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f9/97/13/f99713df4d98a2980ca5092d9a06d5fa.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/25/84/69/2584698b63b9501e720dc78032862841.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/d1/f2/6e/d1f26e720843f9da36b2a00de8586c66.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7a/71/b0/7a71b04db6bb357684d71a7973fe832e.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/bf/3d/46/bf3d46658d2fba8a1160826c96ab9e2c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/c9/02/37/c90237b3902ee2317dc0302de07a3250.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/3f/95/19/3f95198232a9e6cb87eda90eb12976d1.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f9/6b/44/f96b44fa4ea62e9410ea0e797b14a433.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/9f/76/d6/9f76d6d7c5912bd281b41598050ca9a5.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/bf/e6/fe/bfe6fed04eab89972160254cb2f72a75.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/40/ae/79/40ae799b21e6026fffea3ced68ba4e2e.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/be/13/ab/be13abf37e004bfa4ff308bc51c813e9.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a3/f7/38/a3f7389635a617a2decee1d5fd63e834.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/fa/6a/8e/fa6a8e0ba8b3809645c2747817409ed1.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b9/06/73/b906732b2aa165090a0b789ab9e50150.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/9f/13/17/9f1317ae5e8689278a415f8c178e70b3.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/65/c4/26/65c426002657b3b1b9656bae0ae0681f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/0b/ea/bc/0beabc3d357271e98f8d581dd8c25f03.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/cf/82/92/cf82924fd68cd639f6555f2a0e93b5ad.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/fc/ab/ea/fcabea28f60b4ebbaec756a0f135c5d2.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/67/86/fc/6786fc944937957233cb17c8c9e6c6d8.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/36/4a/8b/364a8b617f038a324c29cdb175638525.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/13/a0/47/13a047a446cc69fc7353c915c2da106f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a1/5a/41/a15a41b6172cc5dc48c5bd5247ac251d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/6b/fd/c2/6bfdc2ad7f0934a52b5b95da89d16671.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/8d/5a/9f/8d5a9f1699beefad2e506556b4d0c737.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/86/c9/1e/86c91ed5a497acf5ba7ba5c126ee89cc.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/c8/64/22/c86422c7c444170eebb14764a2ddc3a0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/36/24/65/36246588b33425cf38bd455c159fe821.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/da/58/a4/da58a4dd3978dd2416afbb88a6905171.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7a/cf/23/7acf23fdcdacb0306dc75bee8ae4e1c4.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/90/1a/b2/901ab20a3c63311744417abf34f3a08b.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/31/a4/88/31a48884c98494c5bf6c804eb50440f0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e9/17/b9/e917b9da67be8d7a437dcbe2a9bc7ba6.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/57/78/00/5778000fd017e74c814d5353b70bc73f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b5/63/95/b563959b38cf63177903665c296d36a2.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/64/e4/23/64e423ab2da97e8118b86d10aea1c4a9.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/88/34/47/883447e03a2b624bf114346cbe2ff505.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/8c/8a/93/8c8a93336edf9a51b79f2d3365db88a5.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/58/a4/a7/58a4a7a7bcd1b68687d9521ab5ec6826.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/0a/c6/a4/0ac6a4facf3acfc806920c9303c950f1.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e2/bf/6f/e2bf6fc7ecd63d91b667f2dfe07b0669.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/53/bc/0a/53bc0a196cdf4a744c9e76f7f1475a05.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/872/872015.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/872/872008.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/872/872014.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/872/872013.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/872/872012.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/872/872010.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/872/872009.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/871/871979.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/841/841859.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/837/837063.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/822/822702.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/813/813867.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/822/822065.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/813/813866.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/813/813868.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/805/805080.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/795/795107.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/799/799551.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/785/785781.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/785/785780.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/765/765085.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/726/726326.png"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/695/695226.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/726/726210.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/695/695220.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/695/695218.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/681/681693.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/645/645210.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/673/673816.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/637/637401.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/644/644311.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/637/637400.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/637/637396.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/627/627021.jpg"));
        list.add(new Custom_Items("https://wallpapercave.com/wp/wp5186545.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/originals/4a/f6/93/4af69352297415b361a1666a771966e6.jpg"));


        // Called last so the adapter receives the fully filled list in one step instead of being
        // notified of each add.
        getdata();

    }

    /**
     * Builds a fresh CustomAdapter over the shared list and this activity as context, then
     * attaches it, replacing any adapter already on the grid.
     */
    private void getdata() {

        adapter = new CustomAdapter(list, MainActivity.this);
        recyclerView.setAdapter(adapter);

    }
    /**
     * Replaces the default back behaviour; back never finishes the activity directly, it only
     * opens the exit dialog.
     */
    public void onBackPressed() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage("Are you sure you want to Exit?");
        builder1.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Moves the task behind others first, then ends the process; System.exit(1) is a
                // further step that exits the VM with a non-zero status.
                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);

            }
        })

                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // Cancel closes the dialog and leaves the activity and grid as they were.
                    public void onClick(DialogInterface dialog, int id) {
                        //  Action for 'NO' Button
                        dialog.cancel();

                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
    /**
     * Returning true makes the inflated main menu appear in the toolbar set as action bar in
     * onCreate.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Needs setContentView to have run, since banner_container must exist, and needs the ads SDK
     * started, since load sends the request.
     */
    void unityBannerAds(){
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The size is 320 by 50, the standard banner shape, and "Banner_Android" is the placement
        // ID the load request is made for.
        BannerView bottomBanner = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));
        bottomBanner.load();
        // The view is added right after load is requested, so it takes its place in the container
        // before the ad content arrives.
        bannerContainer.addView(bottomBanner);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The reload branch does not return, so after it runs control also reaches the later
        // checks and the call to super.
        if (id == R.id.action_reload) {
            // finish followed by startActivity(getIntent()) launches a new instance of this
            // screen, whose onCreate repeats the network check and rebuilds the list.
            finish();
            startActivity(getIntent());
            // Tests the info read in this instance's onCreate, not the current connection, so a
            // network change since then is not seen.
            if (info != null) {
                getdata();
            } else {
                Toast.makeText(MainActivity.this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
            }
        }
        if (id == R.id.action_privacy) {


            // Opens the policy screen and then finishes this one, so returning from it does not
            // come back to this grid.
            Intent intent = new Intent(MainActivity.this, PolicyActivity.class);
            startActivity(intent);
            finish();
            // Returns true to mark the click as handled without passing it to super.
            return true;
        }
        // Shows the same exit dialog as onBackPressed, with the same kill-and-exit order on yes
        // and the same cancel on no.
        if(id == R.id.action_exit)
        {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("Are you sure you want to Exit?");
            builder1.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    moveTaskToBack(true);
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);

                }
            })

                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            //  Action for 'NO' Button
                            dialog.cancel();

                        }
                    });
            AlertDialog alert11 = builder1.create();
            alert11.show();
        }
        // Reached for reload, exit and any unmatched item; super returns false unless the base
        // class handles the item itself.
        return super.onOptionsItemSelected(item);
    }
}
