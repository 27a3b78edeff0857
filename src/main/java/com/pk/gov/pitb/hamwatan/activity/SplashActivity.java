/*
 * Startup screen that requires the external storage write permission, then fetches the service
 * catalogue and caches it locally before opening the main page. askPermission either goes straight
 * into resumeSplashFlow or asks through EasyPermissions, whose annotation runs askPermission again
 * once the permission is granted. With a network, the services request goes out and onSuccess
 * hands the response to a background task. That task wipes and refills the Sugar tables and
 * preferences, then sets a sync flag and opens the dashboard. Without a network, the saved sync
 * flag decides between opening the dashboard from cached data and an exit dialog.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.Department;
import com.pk.gov.pitb.hamwatan.api.response.KsaCity;
import com.pk.gov.pitb.hamwatan.api.response.PakDistrict;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.api.response.ServiceDocument;
import com.pk.gov.pitb.hamwatan.api.response.ServicesFaq;
import com.pk.gov.pitb.hamwatan.api.response.ServicesForm;
import com.pk.gov.pitb.hamwatan.api.response.ServicesInstruction;
import com.pk.gov.pitb.hamwatan.api.response.ServicesSync;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.network.RestCallback;
import com.pk.gov.pitb.hamwatan.network.RestClient;
import com.pk.gov.pitb.hamwatan.network.ServerConnectListener;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;
import com.pk.gov.pitb.hamwatan.utility.UtilityNetwork;

import java.util.ArrayList;
import java.util.List;

import net.bohush.geometricprogressview.GeometricProgressView;
import net.bohush.geometricprogressview.TYPE;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity implements ServerConnectListener, EasyPermissions.PermissionCallbacks {

    private final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Holds the same string as TAG; it is used as the preference key for the "data already synced"
     * flag.
     */
    private final String SYNC_TAG = SplashActivity.class.getSimpleName();
    private GeometricProgressView simpleProgressBar;
    private ServicesSync servicesSync;
    /**
     * Fade-in duration in milliseconds for the splash layout animation.
     */
    private final int SPLASH_TIME = 3000;
    private String version_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Any exception during setup is only printed, which leaves the user on the splash screen
        // with no navigation.
        try {
            mContext = this;
            initActivity();
            // Runs after initActivity because the flow it starts needs the progress bar and
            // version_name to be set.
            askPermission();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        showLoader(false);
        // Stored in the field because SaveDataAsyncTask reads this field rather than its varargs
        // parameter.
        servicesSync = (ServicesSync) serverResponse;
        if (servicesSync != null) {
            // A false status is treated as success and starts the save; a true status only shows a
            // toast and never leaves the splash screen.
            if (!servicesSync.getStatus()) {
                saveServices(servicesSync);
            } else {
                showToast(serverResponse.getMessage(), TYPE_ERROR);
            }
        }
    }

    private void initActivity() {
        simpleProgressBar = (GeometricProgressView) findViewById(R.id.progressView); // initiate the progress bar
        simpleProgressBar.setType(TYPE.KITE);
        simpleProgressBar.setNumberOfAngles(6);
        simpleProgressBar.setColor(Color.parseColor("#ff0099cc"));
        simpleProgressBar.setDuration(3000);
        try {
            // The version name is sent with the services request; if the lookup fails it stays
            // null and is sent as such.
            version_name = mContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        showLoader(false);
        // Any request failure ends in the exit dialog with the server message, even when cached
        // data exists.
        showDialogExit(serverResponse.getMessage());
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions dispatches the result to the callbacks below and to methods annotated
        // with AfterPermissionGranted for this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // If the user chose "don't ask again", the app shows an error and closes; otherwise the
        // settings dialog gives them another route to grant it.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            showToast(getResources().getString(R.string.settings_permission_error), TYPE_ERROR);
            finish();

        } else {
            showPermissionSettingsDialog();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This code is returned when the user comes back from the app settings screen opened by
        // the settings dialog.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // user returned from the app settings screen, ask again if still not granted
            if (!hasPermission()) {
                EasyPermissions.requestPermissions(this, getString(R.string.rationale_ask_again),
                        RC_PERM, PERM);
            }
        }
    }

    public void initComponents() {
        mContext = SplashActivity.this;
        try {
            // Updates the security provider through Google Play services; failures are only
            // logged, so the dashboard still opens.
            ProviderInstaller.installIfNeeded(mContext);
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        }
    }


    public void animateView() {
        Animation myFadeInAnimation = AnimationUtils.loadAnimation(SplashActivity.this, R.anim.custom_fadein_translation);
        // Overrides whatever duration the animation resource declares with SPLASH_TIME.
        myFadeInAnimation.setDuration(SPLASH_TIME);
        findViewById(R.id.ll_splash).startAnimation(myFadeInAnimation);
        myFadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });
    }

    /* WRITE_EXTERNAL_STORAGE permission */

    private static final String[] PERM = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Ties the permission request, the AfterPermissionGranted annotation and the result dispatch
     * together.
     */
    private static final int RC_PERM = 123;

    private boolean hasPermission() {
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * When the request with RC_PERM is granted, EasyPermissions calls this method again, and
     * hasPermission then lets the flow continue.
     */
    @AfterPermissionGranted(RC_PERM)
    public void askPermission() {
        if (hasPermission()) {
            resumeSplashFlow();
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_ask_again),
                    RC_PERM, PERM);
        }
    }

    private void resumeDashboard() {
        initComponents();
        startActivity(new Intent(SplashActivity.this, MainPageActivity.class));
        finish();
    }

    private void resumeSplashFlow() {
        animateView();
        // With a network, fresh data is always fetched, even if an earlier sync exists.
        if (UtilityNetwork.isNetworkAvailable(mContext)) {
            webRequestGetServices();
        } else {
            //no internet so check if it previously has any data or not
            boolean save_data = AppPreference.getSavedData(this, SYNC_TAG);
            if (save_data) {
                resumeDashboard();
            } else {
                showDialogExit(getResources().getString(R.string.error_no_internet_connection));
            }
        }
    }

    public void webRequestGetServices() {
        showLoader(true);
        // RestCallback is given this activity and id 10001, and routes the reply to onSuccess or
        // onFailure.
        new RestClient().getApiService().getServices("get_services", version_name)
                .enqueue(new RestCallback<>(SplashActivity.this, 10001, mContext));
    }

    private void saveServices(ServicesSync servicesSync) {
        // The database writes run on a background thread so the UI thread is not blocked during
        // the save.
        new SaveDataAsyncTask().execute(servicesSync);
    }

    class SaveDataAsyncTask extends AsyncTask<ServicesSync, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(ServicesSync... servicesSyncs) {
            // Existing rows are removed before inserting so that each sync replaces, rather than
            // appends to, the cached catalogue.
            deleteAllDB();

            if (servicesSync.getData() != null) {
                //save data into database
                if (servicesSync.getData().getDepartments() != null) {
                    // Each list is saved in a single transaction; lists that are null are skipped
                    // without touching their table.
                    SugarRecord.saveInTx(servicesSync.getData().getDepartments());
                }

                if (servicesSync.getData().getServiceArray() != null) {
                    SugarRecord.saveInTx(servicesSync.getData().getServiceArray());
                }

                if (servicesSync.getData().getServiceDocuments() != null) {
                    SugarRecord.saveInTx(servicesSync.getData().getServiceDocuments());
                }

                if (servicesSync.getData().getServicesForms() != null) {
                    SugarRecord.saveInTx(servicesSync.getData().getServicesForms());
                }

                if (servicesSync.getData().getServicesFaqs() != null) {
                    SugarRecord.saveInTx(servicesSync.getData().getServicesFaqs());
                }

                if (servicesSync.getData().getServicesInstructions() != null) {
                    SugarRecord.saveInTx(servicesSync.getData().getServicesInstructions());
                }

                if (servicesSync.getData().getKsaCities() != null) {
                    SugarRecord.saveInTx(servicesSync.getData().getKsaCities());
                }

                if (servicesSync.getData().getPakDistricts() != null) {
                    SugarRecord.saveInTx(servicesSync.getData().getPakDistricts());
                }

                //save incident types and terms in preferences
                AppPreference.saveArrayList((ArrayList) servicesSync.getData().getIncidentType(), "incident_type", SplashActivity.this);
                AppPreference.saveValue(SplashActivity.this, servicesSync.getData().getTermsNConditions(), "term_condition");
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            //save data in pref after successfully saved in db
            AppPreference.saveData(SplashActivity.this, true, SYNC_TAG);
            resumeDashboard();
        }
    }

    private void showLoader(boolean value) {
        // The same progress view is used for the splash animation and the request loader; hiding
        // it uses GONE, so it frees its layout space.
        if (value) {
            simpleProgressBar.setVisibility(View.VISIBLE);
        } else {
            simpleProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * An empty override disables Back, so the user cannot leave the splash screen while the
     * permission, sync or save is in progress.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Clears the eight catalogue tables that doInBackground refills.
     */
    public void deleteAllDB() {
        KsaCity.deleteAll(KsaCity.class);
        PakDistrict.deleteAll(PakDistrict.class);
        Department.deleteAll(Department.class);
        ServicesFaq.deleteAll(ServicesFaq.class);
        ServiceArray.deleteAll(ServiceArray.class);
        ServicesForm.deleteAll(ServicesForm.class);
        ServiceDocument.deleteAll(ServiceDocument.class);
        ServicesInstruction.deleteAll(ServicesInstruction.class);
    }

}
