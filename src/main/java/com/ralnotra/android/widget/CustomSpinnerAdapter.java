/*
 * String adapter for a spinner that uses one layout for the closed view and another for the
 * dropdown rows. Each view keeps a Butter Knife holder in its tag for reuse. getView shows a
 * placeholder for positions outside the list, and with an empty list it shows the placeholder at
 * every position. The constructor is protected, so instances are made through subclasses.
 */
package com.ralnotra.android.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnotra.android.R;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String>{

    private String placeholder;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // bindView reads the Holder from the tag, so any recycled view passed in must have been
        // created here.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_dropdown_item, parent, false);
            Holder holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        bindView(position, convertView);
        return convertView;
    }

    /**
     * There is no range check here, unlike getView, so getItem throws for a position outside the
     * list.
     */
    public void bindView(int position, View convertView) {
        Holder holder = (Holder) convertView.getTag();
        holder.text.setText(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // With 3 items, positions 0 to 2 show their item and any other position, such as -1 or 3,
        // shows the placeholder.
        if (position >= 0 && position <= getCount() -1) {
            holder.text.setText(getItem(position));
        } else {
            holder.text.setText(placeholder);
        }

        return convertView;
    }

    protected CustomSpinnerAdapter(Context context, List<String> items, String placeholder) {
        // Resource id 0 is passed because both view methods are overridden and inflate their own
        // layouts.
        super(context, 0, items);
        this.placeholder = placeholder;
    }

    /**
     * The generated binding class writes the text field directly, so it must not be private.
     */
    final static class Holder {
        @BindView(R.id.textview)
        public TextView text;

        public Holder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
