/*
 * Lists complaints in a RecyclerView, one mycomplaint_listview row each, filled from MyComplaint
 * fields in onBindViewHolder. Each ViewHolder wires its click listener once, when created. A tap
 * opens ComplaintDetailActivity with the tapped complaint as the mycomplaint extra. Binding and
 * clicks both read the same list, held by reference.
 */
package com.pk.gov.pitb.hamwatan.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.activity.ComplaintDetailActivity;
import com.pk.gov.pitb.hamwatan.api.response.MyComplaint;

import java.util.Date;
import java.util.List;

public class MyComplaintAdapter extends RecyclerView.Adapter<MyComplaintAdapter.ViewHolder> {

    private List<MyComplaint> myComplaints;
    private Context context;
    private Date formattedDate;
    private String datetime;
    public MyComplaintAdapter(List<MyComplaint> myComplaints, Context context){
        this.context = context;
        this.myComplaints=myComplaints;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The false leaves attaching to the RecyclerView, while parent still supplies layout
        // params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mycomplaint_listview,parent,false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Values are set as received, so the date string appears without any parsing or
        // formatting.
        holder.textViewDate.setText(myComplaints.get(position).getComplaintCreatedDatetime());
        holder.textViewCategory.setText(myComplaints.get(position).getCategoryName());
        holder.textSubcategory.setText(myComplaints.get(position).getSubcategoryName());
        // Only the number gets a prefix; for example, number 105 shows as Complaint no: 105.
        holder.textviewComplaintno.setText("Complaint no: "+myComplaints.get(position).getComplaintNo());
        holder.textViewStatus.setText(myComplaints.get(position).getComplaintStatus());
    }
    @Override
    public int getItemCount() {
        return myComplaints.size();
    }
    /**
     * An inner class, so its click listener can reach the adapter's list and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textViewDate,textViewCategory,textSubcategory,textviewComplaintno,textViewStatus;
        public ViewHolder(final View itemView) {
            super(itemView);
            textViewCategory = (TextView) itemView.findViewById(R.id.tv_category);
            textSubcategory=(TextView)itemView.findViewById(R.id.tv_subcategory);
            textViewStatus = (TextView) itemView.findViewById(R.id.tv_status);
            textviewComplaintno=(TextView)itemView.findViewById(R.id.tv_complaintno);
            textViewDate = (TextView) itemView.findViewById(R.id.tv_date);
            // Set once per holder, not per bind. The complaint comes from getAdapterPosition at
            // tap time, so it follows any moves since the last bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i=new Intent(context,ComplaintDetailActivity.class);
                    // Starting an activity from a Context that is not an Activity requires this
                    // flag, so the call works with whatever Context the adapter was given.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The complaint is passed by Java serialization, so MyComplaint must implement
                    // Serializable.
                    i.putExtra("mycomplaint",myComplaints.get(getAdapterPosition()));
                    context.startActivity(i);
                }
            });
        }

    }
}
