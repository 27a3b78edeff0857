/*
 * Feeds an ExpandableListView from a department list and a map from each department to its
 * services. Group calls index the list; child calls look the group's department up in the map and
 * then index that department's service list. Rows use the platform's simple built-in layouts,
 * which have a single text1 view. Tapping a child row starts SevicesDetailActivity with the tapped
 * service put in the intent under AppConstants.KEY_SERVICES.
 */
package com.pk.gov.pitb.hamwatan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.activity.SevicesDetailActivity;
import com.pk.gov.pitb.hamwatan.api.response.Department;
import com.pk.gov.pitb.hamwatan.api.response.ServiceArray;
import com.pk.gov.pitb.hamwatan.utility.AppConstants;

import java.util.HashMap;
import java.util.List;

/**
 * Departments as groups and their services as children; tapping a service opens its FAQs.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<Department> departmentList;
    /**
     * Keyed by the same Department objects held in departmentList. Each of them needs an entry
     * here, because a missing key gives null and the following size or get call fails on it.
     */
    private HashMap<Department, List<ServiceArray>> listDataChild;

    public ExpandableListAdapter(Context context, List<Department> departmentList,
                                 HashMap<Department, List<ServiceArray>> listDataChild) {
        this.context = context;
        this.departmentList = departmentList;
        this.listDataChild = listDataChild;
    }

    @Override
    public int getGroupCount() {
        return departmentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return listDataChild.get(departmentList.get(groupPosition)).size();
    }

    @Override
    public Department getGroup(int groupPosition) {
        return departmentList.get(groupPosition);
    }

    @Override
    public ServiceArray getChild(int groupPosition, int childPosition) {
        return listDataChild.get(departmentList.get(groupPosition)).get(childPosition);
    }

    /**
     * Positions double as ids, so a child id repeats across groups and ids shift when the lists
     * change; hasStableIds returns false to match.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is inflated only when the list offers no recycled view; a recycled row
        // already has text1 and just gets new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition).getDepartmentName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        final ServiceArray serviceArray = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(serviceArray.getServiceTitle());
        // The listener is replaced on every bind, so a recycled row opens the service it now
        // shows, which is held in the final serviceArray.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SevicesDetailActivity.class);
                // putExtra with an object compiles only if ServiceArray is Serializable or
                // Parcelable.
                intent.putExtra(AppConstants.KEY_SERVICES, serviceArray);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
