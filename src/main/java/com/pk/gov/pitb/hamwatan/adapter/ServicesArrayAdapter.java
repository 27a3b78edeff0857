/*
 * Shows ServiceArray objects in an AdapterView using the same module_type_item row as departments.
 * Each row displays the service title and is tagged with its ServiceArray.
 */
package com.pk.gov.pitb.hamwatan.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;

import java.util.List;

public class ServicesArrayAdapter extends ArrayAdapter<ServiceArray> {

    private Context context;
    /**
     * The caller's list, kept by reference.
     */
    private List<ServiceArray> serviceArrayList;

    public ServicesArrayAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<ServiceArray> objects) {
        super(context, resource, objects);
        this.context = context;
        this.serviceArrayList=objects;
    }

    @Override
    public int getCount() {
        // Count and items read the stored list; for example, three services give three rows at
        // positions 0 to 2.
        return serviceArrayList.size();
    }

    @Override
    public ServiceArray getItem(int position) {
        return serviceArrayList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Only a null convertView is inflated. The false keeps the row detached since the
        // AdapterView adds it, while parent supplies layout params.
        if(convertView==null){
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.module_type_item,parent,false);
        }
        ServiceArray serviceArray=getItem(position);
        // The tag lets a click handler take the ServiceArray straight from the row view.
        convertView.setTag(serviceArray);
        TextView taskname = (TextView) convertView.findViewById(R.id.tv_task_name);
        // An exception here, for example on a null item, is printed and the row is still returned,
        // keeping any text from earlier use.
        try {
            taskname.setText(serviceArray.getServiceTitle());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return convertView;
    }
}
