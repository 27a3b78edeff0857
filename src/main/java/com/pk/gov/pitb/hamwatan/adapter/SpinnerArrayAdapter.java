/*
 * Adapts SpinnerInterface items to a Spinner. ArrayAdapter inflates each spinner_list_item row,
 * then the row text is replaced: getViewLabel for the closed spinner and getDropDownViewLabel for
 * the open list. Items can be swapped later through setObjects.
 */
package com.pk.gov.pitb.hamwatan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pk.gov.pitb.hamwatan.R;
import com.pk.gov.pitb.hamwatan.appinterface.SpinnerInterface;

import java.util.ArrayList;
import java.util.Arrays;

public class SpinnerArrayAdapter<T extends SpinnerInterface> extends ArrayAdapter<T> {
    private ArrayList<T> objects;
    private Context context;

    public SpinnerArrayAdapter(Context context, ArrayList<T> objects) {
        super(context, R.layout.spinner_list_item, objects);
        this.objects = objects;
        this.context=context;
    }

    public SpinnerArrayAdapter(Context context, T[] items) {
        super(context, R.layout.spinner_list_item,items);
        // Copies the array into a new ArrayList so setObjects and the overrides work on the same
        // list type.
        this.objects = new ArrayList<>(Arrays.asList(items));
        this.context=context;
    }

    @Override
    public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
        // The cast needs spinner_list_item's root to be a TextView. ArrayAdapter first fills it
        // with toString, which the label then replaces.
        TextView appearance = (TextView) super.getDropDownView(position, convertView, parent);

        T ssi = getItem(position);

        if (appearance != null) {
            appearance.setText(ssi.getDropDownViewLabel());
        }

        return appearance;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent){
        TextView appearance = (TextView) super.getView(position, convertView, parent);

        T ssi = getItem(position);

        if (appearance != null) {
            appearance.setText(ssi.getViewLabel());
        }

        return appearance;
    }

    @Override
    public int getCount(){
        // Count and items come from this list rather than ArrayAdapter's own, so after setObjects
        // both follow the new list.
        return objects.size();
    }

    @Override
    @Nullable
    public T getItem(int i) {
        return objects.get(i);
    }

    public void setObjects(ArrayList<T> objects){
        // Replaces the list by reference and notifies the spinner to redraw with the new items.
        this.objects=objects;
        notifyDataSetChanged();
    }
}
