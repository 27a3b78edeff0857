/*
 * Shared base for the app's screens: subclasses inherit a progress dialog, toolbar title handling,
 * typed toasts, several confirmation dialogs and a logout routine. mContext is set only by the
 * two-argument onCreate or by initToolbar, so a subclass must call one of them before
 * showProgressDialog. initToolbar fills the toolbar fields that updateHeaderText reads, and
 * updateHeaderText does nothing before then. The exit and logout dialogs take their button colours
 * from MOFAApplication's resources. The logout dialog's confirm button leads into onLogout, which
 * clears stored user data and returns to the main page.
 */
package com.pk.gov.pitb.hamwatan.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.activity.MainPageActivity;
import com.pk.gov.pitb.hamwatan.api.response.MyComplaint;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;
import com.pk.gov.pitb.hamwatan.utility.AppUtil;
import com.pk.gov.pitb.hamwatan.utility.IntentUtils;

import es.dmoral.toasty.Toasty;

import pub.devrel.easypermissions.AppSettingsDialog;

public class BaseActivity extends AppCompatActivity
{
    /**
     * Toast types understood by showToast; any other int makes showToast show nothing.
     */
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_WARNING = 2;
    public static final int TYPE_ERROR = 3;
    public static final int TYPE_NORMAL = 4;
    /**
     * Public so callers can dismiss it; each showProgressDialog call replaces the reference with a
     * new dialog, so only the latest one is held here.
     */
    public ProgressDialog mProgressDialog;
    /**
     * Built from the runtime class, so each subclass gets its own tag without redefining it.
     */
    protected String TAG = getClass().getName();
    /**
     * Stays null until onCreate(Bundle, Activity) or initToolbar assigns it.
     */
    protected Context mContext;
    private Toolbar mToolbar;
    private TextView mTitle;
    /**
     * Built on the first call to showPermissionSettingsDialog and kept for reuse.
     */
    private AlertDialog alertDialogSettings;
    private Activity mCallingActivity;

    /**
     * Needs mContext to be set first. The user cannot cancel this dialog, so the caller must
     * dismiss mProgressDialog when the work ends.
     */
    public void showProgressDialog(String message) {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    /**
     * This method to be called in Oncreate() of every activity
     *
     * @param savedInstanceState
     */
    protected void onCreate(Bundle savedInstanceState, Activity callingActivity) {
        // This is an overload, not the framework's onCreate(Bundle); it calls the framework's
        // onCreate and only adds the mContext assignment.
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    /**
     * Shows a non-cancellable dialog that offers this app's system settings page or closes the
     * screen. The dialog is created on the first call and cached, and later calls show the same
     * instance again only if it is not already visible, so repeated calls do not stack dialogs.
     * Any exception is printed and swallowed.
     */
    public void showPermissionSettingsDialog() {
        try {
            if (alertDialogSettings == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
                builder.setMessage(getString(R.string.rationale_ask_again))
                        .setCancelable(false)
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel closes this activity, since the dialog cannot be
                                // dismissed any other way.
                                finish();
                            }
                        })
                        .setPositiveButton(getString(R.string.setting),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Targets the system details page of this package, using a
                                        // "package:" URI followed by the package name.
                                        Intent intent = new Intent(
                                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                Uri.parse("package:" + getPackageName()));
                                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                                        // The settings screen is launched as a new task, so the
                                        // result for DEFAULT_SETTINGS_REQ_CODE may never come
                                        // back to this activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivityForResult(intent, AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE);
                                    }
                                });
                alertDialogSettings = builder.create();
                alertDialogSettings.show();
            } else if (!alertDialogSettings.isShowing())
                alertDialogSettings.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Acts only after initToolbar has found the custom title view; before that the call is
     * ignored. The title goes to both the action bar and that view, and the toolbar is made
     * visible.
     */
    public void updateHeaderText(String title) {
        if (mTitle != null) {
            getSupportActionBar().setTitle(title);
            mToolbar.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        }
    }

    /**
     * Initialize Toolbar
     *
     * @param toolbar       - Pass the Toolbar used in the Activity
     * @param title         - Pass the title string
     * @param callingActivity - Pass the this keyword(Activity)
     */
    public void initToolbar(Toolbar toolbar, String title, Activity callingActivity) {
        this.mCallingActivity = callingActivity;
        this.mContext = this;
        this.mToolbar = toolbar;
        // The toolbar must contain R.id.toolbar_title; otherwise findViewById returns null and
        // updateHeaderText does nothing.
        mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The built-in title is hidden, so the visible title is the custom TextView set by
        // updateHeaderText.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(title);
        updateHeaderText(title);
    }

    /**
     * Show Toast message with type
     *
     * @param message
     * @param type
     */
    public void showToast(String message, int type) {
        // Each case picks a Toasty style with a long duration, and the first three also show an
        // icon. Failures are printed rather than thrown, so a failed toast does not reach the
        // caller.
        switch (type) {
            case TYPE_SUCCESS:
                try {
                    Toasty.success(BaseActivity.this, message, Toast.LENGTH_LONG, true).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_WARNING:
                try {
                    Toasty.warning(BaseActivity.this, message, Toast.LENGTH_LONG, true).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_ERROR:

                try {
                    Toasty.error(this, message, Toast.LENGTH_LONG, true).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_NORMAL:
                try {
                    Toasty.normal(this, message, Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Show Toast Message on ui Thread
     *
     * @param messageToToast
     * @param type
     */
    public void showToastOnUiThread(final String messageToToast, final int type) {
        // Posts the toast to the main thread, so code running on other threads can call this
        // directly.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(messageToToast, type);
            }
        });
    }

    /**
     * Show 1 Button Alrt Dialog
     *
     * @param message
     * @param isFinish - Whether to finish activity on OK click
     */
    public void showOkDialog(String message, final boolean isFinish) {
        // When isFinish is false the button only closes the dialog, because an AlertDialog is
        // dismissed after a button click.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BaseActivity.this);
        //add message and set cancelable to false so dialog will remain open until user click button
        alertDialogBuilder.setMessage(message).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isFinish) {
                            // The keyboard is hidden before finishing so it does not stay open
                            // over the previous screen.
                            AppUtil.hideSoftKeyboard(BaseActivity.this);
                            finish();
                        }
                    }
                });
        //create and show the alert dialog
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    public void showOkDialogToFinishAllActivities(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(BaseActivity.this);
        //add message and set cancelable to false so dialog will remain open until user click button
        alertDialogBuilder.setMessage(message).setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                            AppUtil.hideSoftKeyboard(BaseActivity.this);
                            // Finishes this activity and every activity below it in the current
                            // task that shares its affinity, not just this screen.
                            ActivityCompat.finishAffinity(BaseActivity.this);
                    }
                });
        //create and show the alert dialog
        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    public void showDialogExit(String message) {
        // Asks for confirmation before closing this screen; Cancel only dismisses the dialog.
        // MOFAApplication.getAppResources depends on the application instance having been created.
        MaterialDialog builder = new MaterialDialog.Builder(this)
                .content(message)
                .cancelable(false)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .negativeColor(MOFAApplication.getAppResources().getColor(R.color.app_header_bg))
                .positiveColor(MOFAApplication.getAppResources().getColor(R.color.app_header_bg))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        AppUtil.hideSoftKeyboard(BaseActivity.this);
                        finish();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        builder.show();
    }

    public void showLogoutDialog(String message) {
        // Same layout as showDialogExit, but confirming runs onLogout instead of finishing.
        MaterialDialog builder = new MaterialDialog.Builder(this)
                .content(message)
                .cancelable(false)
                .positiveText(R.string.btn_ok)
                .negativeText(R.string.btn_cancel)
                .negativeColor(MOFAApplication.getAppResources().getColor(R.color.app_header_bg))
                .positiveColor(MOFAApplication.getAppResources().getColor(R.color.app_header_bg))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        onLogout();
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .build();
        builder.show();
    }

    /**
     * Deletes every stored MyComplaint record, nulls the saved password, username and user id, and
     * marks user_login false. It then starts MainPageActivity through IntentUtils, so all clearing
     * is done before navigation begins.
     */
    public void onLogout() {

        MyComplaint.deleteAll(MyComplaint.class);

        AppPreference.saveValue(BaseActivity.this, null, "password");
        AppPreference.saveValue(BaseActivity.this, null, "username");
        AppPreference.saveValue(BaseActivity.this, null, "user_id");
        AppPreference.saveData(BaseActivity.this, false, "user_login");

        IntentUtils.callIntentWithFlags(BaseActivity.this, MainPageActivity.class, true);
    }
}
