/*
 * Runs the splash start-up against the test server and checks what its sync stores: catalogue rows
 * counted through the models' count(), and the terms text and incident types in AppPreference.
 * Further cases cover a second start, going offline with and without a saved catalogue, an
 * unreachable address set through the api.url system property, and a denied storage permission.
 * dialogText() is shared with other tests to read the newest MaterialDialog's message.
 */
package com.pk.gov.pitb.hamwatan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pk.gov.pitb.hamwatan.activity.MainPageActivity;
import com.pk.gov.pitb.hamwatan.activity.SplashActivity;
import com.pk.gov.pitb.hamwatan.api.response.Department;
import com.pk.gov.pitb.hamwatan.api.response.KsaCity;
import com.pk.gov.pitb.hamwatan.api.response.PakDistrict;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.api.response.ServicesFaq;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    @Test
    public void startSyncsCatalogueAndOpensMainPage() {
        MainPageActivity main = start();
        assertEquals(3, Department.count(Department.class));
        assertEquals(3, ServiceArray.count(ServiceArray.class));
        assertEquals(3, ServicesFaq.count(ServicesFaq.class));
        assertTrue(AppPreference.getValue(app, "term_condition").startsWith("Information given"));
        assertEquals(3, AppPreference.getArrayList("incident_type", app).size());
        System.out.println("Started " + main.getClass().getSimpleName() + " with " + Department.count(Department.class) + " departments");
    }

    @Test
    public void secondStartKeepsOneCopyOfEachCityAndDistrict() {
        start();
        start();
        assertEquals(2, KsaCity.count(KsaCity.class));
        assertEquals(2, PakDistrict.count(PakDistrict.class));
        assertEquals(3, Department.count(Department.class));
    }

    @Test
    public void offlineStartOpensSavedCatalogueOrShowsExitDialog() {
        // The first start saves the catalogue, so an offline splash must still reach the main
        // page.
        start();
        goOffline();
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainPageActivity.class);

        // With this flag saved as false, the offline splash no longer falls back to the saved
        // catalogue. It shows the no-internet dialog and opens nothing.
        AppPreference.saveData(app, false, "SplashActivity");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(app.getString(R.string.error_no_internet_connection), dialogText());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableServerShowsExitDialogWithItsMessage() {
        // Nothing answers on this address, so the sync fails with a connection error and the
        // dialog shows the app's network message.
        System.setProperty("api.url", "http://127.0.0.1:9/api/");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            assertEquals("Network is not available, please check your device network and try again.", dialogText());
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
            // Confirming the dialog closes the splash.
            assertTrue(splash.isFinishing());
        } finally {
            // Restores the test server's address; otherwise the property would stay set for the
            // tests that follow.
            System.setProperty("api.url", server.url());
        }
    }

    @Test
    public void permissionDeniedForGoodClosesSplash() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The denial is delivered by hand, as the system would report it after the permission
        // request.
        splash.onRequestPermissionsResult(123, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.settings_permission_error), latestToast());
        assertTrue(splash.isFinishing());
        // No sync ran, so no departments were stored.
        assertEquals(0, Department.count(Department.class));
    }

    /**
     * Throws ClassCastException when the newest dialog is not a MaterialDialog, and
     * NullPointerException when no dialog has shown.
     */
    static String dialogText() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }
}
