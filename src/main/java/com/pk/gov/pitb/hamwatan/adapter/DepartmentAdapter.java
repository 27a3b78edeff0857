/*
 * Shows Department objects in an AdapterView, one module_type_item row each with the department
 * name, and the Department stored as the row's tag.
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
import com.pk.gov.pitb.hamwatan.api.response.Department;

import java.util.List;

public class DepartmentAdapter extends ArrayAdapter<Department> {

    private Context context;
    /**
     * The caller's list, held by reference, so count and items follow its later changes once
     * notifyDataSetChanged is called.
     */
    private List<Department> departmentList;

    public DepartmentAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<Department> objects) {
        super(context, resource, objects);
        this.context = context;
        this.departmentList=objects;
    }

    @Override
    public int getCount() {
        return departmentList.size();
    }

    @Override
    public Department getItem(int position) {
        return departmentList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Only a null convertView is inflated. The false keeps the row detached because the
        // AdapterView adds it itself, while parent still supplies layout params.
        if(convertView==null){
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.module_type_item,parent,false);
        }
        Department department=getItem(position);
        // The tag lets a click handler read the Department straight from the row view.
        convertView.setTag(department);
        TextView taskname = (TextView) convertView.findViewById(R.id.tv_task_name);
        // If this throws, for example on a null department, the trace is printed and the row is
        // still returned, keeping any text from its last use.
        try {
            taskname.setText(department.getDepartmentName());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return convertView;
    }
}
