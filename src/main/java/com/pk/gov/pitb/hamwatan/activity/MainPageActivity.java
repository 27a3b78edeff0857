/*
 * Hosts the home screen, with three shortcut tiles and a navigation drawer whose menu depends on
 * the saved "user_login" flag. Complaint registration and incident reporting go through
 * LoginActivity with an "activity_type" extra, so it can forward to the right screen after login.
 * The "my complaints" item fetches the user's complaints when online. SaveDataAsyncTask then
 * replaces the cached MyComplaint and ComplaintEvidence rows and opens MyComplaintActivity, which
 * reads those rows back. Offline, the cached rows are shown if there are any. The userId field is
 * set in initViews and refreshed in onResume, and it is the id sent with the complaints request.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.orm.SugarRecord;
import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ComplaintEvidence;
import com.pk.gov.pitb.hamwatan.api.response.MyComplaint;
import com.pk.gov.pitb.hamwatan.api.response.ResponseMyComplaint;
import com.pk.gov.pitb.hamwatan.api.response.ServerResponse;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;
import com.pk.gov.pitb.hamwatan.network.RestCallback;
import com.pk.gov.pitb.hamwatan.network.RestClient;
import com.pk.gov.pitb.hamwatan.network.ServerConnectListener;
import com.pk.gov.pitb.hamwatan.utility.AppConstants;
import com.pk.gov.pitb.hamwatan.utility.AppPreference;
import com.pk.gov.pitb.hamwatan.utility.AppUtil;
import com.pk.gov.pitb.hamwatan.utility.UtilityNetwork;

import java.util.List;

public class MainPageActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,ServerConnectListener {
    private LinearLayout llAcquireService,llRegisterComplaint,llAskUs;
    private ImageView ivClose;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    /**
     * Sent with the my_complaints request; it stays 0 when no id is stored.
     */
    private int userId=0;
    /**
     * Used only for the offline check in onNavigationItemSelected.
     */
    private List<MyComplaint> myComplaintList;
    private View header;

    /**
     * Kept as a field because SaveDataAsyncTask reads it instead of its execute argument.
     */
    private ResponseMyComplaint responseMyComplaint;
    private Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        initViews();
        listener();
    }

    private void listener(){ llAcquireService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,DepartmentHomeActivity.class);
                mContext.startActivity(intent);
            }
        });

        llRegisterComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginActivity opens RegisterComplaintActivity at once for a user who is already
                // logged in, and after a successful login otherwise.
                Intent intent = new Intent(mContext,LoginActivity.class);
                intent.putExtra("activity_type","register_complaint");
                mContext.startActivity(intent);
            }
        });

        llAskUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,AskUsActivity.class);
                mContext.startActivity(intent);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon lives in the drawer header, which is why initViews looks it up
                // through the header view.
                drawer.closeDrawers();
            }
        });
    }
    private void initViews() {

        // Outside debug builds, the id comes from the "user_id" preference that LoginActivity
        // writes. An empty value gives 0, and any stored value must be numeric for Integer.valueOf
        // to parse it. Debug builds use a fixed id.
        if (!AppConstants.isDebug){
            userId= !(AppPreference.getValue(mContext,"user_id").equals(""))
                    ? Integer.valueOf(AppPreference.getValue(mContext,"user_id"))
                    :0;
        }else{
            userId=538;

        }


        mContext=this;
        llAcquireService=findViewById(R.id.ll_acquireServices);
        llRegisterComplaint=findViewById(R.id.ll_registerComplaint);
        llAskUs=findViewById(R.id.ll_askus);
        toolbar = findViewById(R.id.toolbar);
         drawer =  findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        // The menu is chosen by login state: drawer_view_login when the flag is set, drawer_view
        // otherwise. The menu is cleared first so the inflated items replace the previous set
        // instead of being appended to it.
        if (AppPreference.getSavedData(this,"user_login")){
            navigationView.getMenu().clear(); //clear old inflated items.
            navigationView.inflateMenu(R.menu.drawer_view_login);
        }else if(!AppPreference.getSavedData(this,"user_login")){
            navigationView.getMenu().clear(); //clear old inflated items.
            navigationView.inflateMenu(R.menu.drawer_view);
        }
        // Header index 0 is the drawer header that holds the close icon.
        header = navigationView.getHeaderView(0);
        ivClose=header.findViewById(R.id.iv_close);
        // The toggle links the toolbar's drawer icon to the drawer, and syncState sets the icon to
        // match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
   }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        drawer = findViewById(R.id.drawer_layout);

        if (id == R.id.nav_signin) {
            Intent intent = new Intent(this,LoginActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_signup) {
            Intent intent = new Intent(this,SignupActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_mycomplaints) {
            // Online, the list is fetched and cached, and MyComplaintActivity opens from
            // SaveDataAsyncTask.onPostExecute. Offline, rows cached by an earlier fetch are shown;
            // if there are none, a no-connection toast appears instead.
            if (UtilityNetwork.isNetworkAvailable(mContext)){
                getMyComplaints();
            }else{
                myComplaintList = MyComplaint.listAll(MyComplaint.class);
                if (myComplaintList!=null && myComplaintList.size()>0){
                    Intent intent = new Intent(this,MyComplaintActivity.class);
                    startActivity(intent);
                }else {
                    ((BaseActivity)mContext).showToast(mContext.getResources().getString(R.string.error_no_internet_connection),TYPE_WARNING);
                 }
            }

        }else if (id == R.id.nav_logout) {
            showLogoutDialog("Are you sure to logout");
        }else if (id == R.id.nav_reportincident) {
            Intent intent = new Intent(this,LoginActivity.class);
            intent.putExtra("activity_type","incident_report");
            startActivity(intent);
        }else if (id == R.id.nav_termc) {
            Intent intent = new Intent(this,TermConditionActivity.class);
            startActivity(intent);
        }else if (id == R.id.nav_change_password) {
            // Changing the password requires the login flag. Without it, the user gets a toast and
            // the login screen with no activity_type, so LoginActivity opens MainPageActivity
            // after a successful login.
            if (AppPreference.getSavedData(this,"user_login")) {
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
            } else{
                ((BaseActivity)mContext).showToast("You have to login first to change password",TYPE_WARNING);
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
            }
        }

        // Returns true for every id, including ones not handled above, which marks the tapped item
        // as selected.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeated from initViews so that a login made in another screen shows the matching menu
        // when this screen comes back.
        if (AppPreference.getSavedData(this,"user_login")){
            navigationView.getMenu().clear(); //clear old inflated items.
            navigationView.inflateMenu(R.menu.drawer_view_login);
        }else if(!AppPreference.getSavedData(this,"user_login")){
            navigationView.getMenu().clear(); //clear old inflated items.
            navigationView.inflateMenu(R.menu.drawer_view);
         }

        // userId is read again for the same reason, so a login made after onCreate sends the new
        // id.
        if (!AppConstants.isDebug){
            userId= !(AppPreference.getValue(mContext,"user_id").equals(""))
                    ? Integer.valueOf(AppPreference.getValue(mContext,"user_id"))
                    :0;
        }else{
            userId=538;

        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the exit prompt appears only when the drawer is
        // already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showDialogExit("Are you sure to exit?");
        }
    }
    private void getMyComplaints() {
        AppUtil.hideSoftKeyboard((Activity) mContext);
        // The dialog is closed in onSuccess or onFailure, which receive the reply because this
        // activity is passed to RestCallback as its listener.
        showProgressDialog(mContext.getResources().getString(R.string.getting_data));
        RestClient mObjRestClient = new RestClient();
        mObjRestClient.getApiService().getMyComplaints("my_complaints", userId)
                .enqueue(new RestCallback<>(MainPageActivity.this, 10000, mContext));

    }

    @Override
    public void onSuccess(ServerResponse response) {
        mProgressDialog.dismiss();
        responseMyComplaint= (ResponseMyComplaint) response;
        // This reply signals failure with isError, so false is the success branch, unlike the
        // status flag used at login.
        if (!responseMyComplaint.isError()){
            // A reply with no data or no complaint list shows "No Complaint found" and leaves the
            // cache unchanged.
            if (responseMyComplaint.getData()!=null && responseMyComplaint.getData().getComplaints()!=null){
                saveMyComplaints(responseMyComplaint);
            }else {
                ((BaseActivity)mContext).showToast("No Complaint found",TYPE_WARNING);
            }
        }else {
            ((BaseActivity)mContext).showToast(responseMyComplaint.getMessage().toString(),TYPE_WARNING);
        }


    }

    @Override
    public void onFailure(ServerResponse response) {
        mProgressDialog.dismiss();
        ((BaseActivity)mContext).showToast(response.getMessage().toString(),TYPE_WARNING);
    }
    private void saveMyComplaints(ResponseMyComplaint responseMyComplaint) {
        new SaveDataAsyncTask().execute(responseMyComplaint);

    }

    class SaveDataAsyncTask extends AsyncTask<ResponseMyComplaint, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(ResponseMyComplaint... voids) {

            // Repeats the null check from onSuccess because it reads the responseMyComplaint field
            // rather than the argument. Old rows are deleted first, so complaints that are no
            // longer returned do not stay in the cache.
            if (responseMyComplaint.getData() != null && responseMyComplaint.getData().getComplaints()!=null) {
                    deleteAllDB();
                    SugarRecord.saveInTx(responseMyComplaint.getData().getComplaints());
                // After all complaints are written, each complaint's evidence list is saved in its
                // own transaction.
                for (int i=0;i<responseMyComplaint.getData().getComplaints().size();i++){
                    SugarRecord.saveInTx(responseMyComplaint.getData().getComplaints().get(i).getComplaintEvidence());
                }
                }


            return null;
        }

        public void deleteAllDB() {
            MyComplaint.deleteAll(MyComplaint.class);
            ComplaintEvidence.deleteAll(ComplaintEvidence.class);


        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // MyComplaintActivity reads the rows written in doInBackground, so it is started only
            // after that method has finished.
            Intent intent = new Intent(MainPageActivity.this,MyComplaintActivity.class);
            startActivity(intent);
         }
    }
 }
