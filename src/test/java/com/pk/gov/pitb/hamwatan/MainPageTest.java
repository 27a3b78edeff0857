/*
 * Checks the main page while signed out. The services and Ask Us tiles open their screens
 * directly, the register-complaint tile sends the user to login, the drawer offers only the
 * signed-out items, and back asks before exiting.
 */
package com.pk.gov.pitb.hamwatan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.pk.gov.pitb.hamwatan.activity.AskUsActivity;
import com.pk.gov.pitb.hamwatan.activity.DepartmentHomeActivity;
import com.pk.gov.pitb.hamwatan.activity.LoginActivity;
import com.pk.gov.pitb.hamwatan.activity.MainPageActivity;

import org.junit.Test;

public class MainPageTest extends AppTest {

    @Test
    public void tilesOpenTheirScreens() {
        MainPageActivity main = start();
        main.findViewById(R.id.ll_acquireServices).performClick();
        next(main, DepartmentHomeActivity.class);
        main.findViewById(R.id.ll_askus).performClick();
        next(main, AskUsActivity.class);
        main.findViewById(R.id.ll_registerComplaint).performClick();
        // The intent is read directly rather than opened with next(), so only the target class and
        // the activity_type extra that tells login where to go on are checked.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("register_complaint", login.getStringExtra("activity_type"));
    }

    @Test
    public void drawerHoldsSignedOutMenuAndBackAsksToExit() {
        MainPageActivity main = start();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertNotNull(menu.findItem(R.id.nav_signin));
        assertNotNull(menu.findItem(R.id.nav_signup));
        assertNull(menu.findItem(R.id.nav_logout));
        assertNull(menu.findItem(R.id.nav_mycomplaints));
        main.onBackPressed();
        // The exit prompt is a MaterialDialog, read with the helper StartTest shares.
        assertEquals("Are you sure to exit?", StartTest.dialogText());
    }
}
