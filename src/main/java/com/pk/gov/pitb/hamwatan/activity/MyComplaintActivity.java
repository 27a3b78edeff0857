/*
 * Lists the user's complaints from the local MyComplaint table that MainPageActivity fills,
 * without making any network call. With at least one row, the RecyclerView shows them through
 * MyComplaintAdapter. With none, the list is hidden and a no-data text is shown instead.
 */
package com.pk.gov.pitb.hamwatan.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.adapter.MyComplaintAdapter;
import com.pk.gov.pitb.hamwatan.api.response.MyComplaint;
import com.pk.gov.pitb.hamwatan.base.BaseActivity;

import java.util.List;

public class MyComplaintActivity extends BaseActivity {

    private TextView tvNoData;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private MyComplaintAdapter myComplaintAdapter;
    private List<MyComplaint> myComplaintList;


    private Toolbar toolbar;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycomplaint);
        initViews();
    }

    private void initViews() {
        tvNoData=findViewById(R.id.tv_noData);
        // init recycler view
        mRecyclerView =  findViewById(R.id.myComplaintRecyclerview);
        // A LinearLayoutManager with only a context lays the items out in a vertical list.
        mLayoutManager=new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        toolbar =  findViewById(R.id.toolbar);
        initToolbar(toolbar,"MY Complaints",this);

        // The table is read once here, so rows written after this screen opens appear only when it
        // is opened again.
        myComplaintList = MyComplaint.listAll(MyComplaint.class);
        if (myComplaintList.size()>0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            myComplaintAdapter = new MyComplaintAdapter(myComplaintList, this);
            mRecyclerView.setAdapter(myComplaintAdapter);
        }else{
            mRecyclerView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Tapping the toolbar's up arrow closes this screen and returns to the previous one;
        // returning true marks the event as handled.
        finish();
        return true;
    }
}
