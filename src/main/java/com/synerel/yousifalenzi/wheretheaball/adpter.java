/*
 * Grid adapter over a list of forgried, showing each entry's name and drawable in one cell. The
 * host context picks the cell layout: grid2 when it is a MainPage, grid otherwise. The list is
 * kept by reference, not copied.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class adpter extends BaseAdapter {

ArrayList<forgried> arrayList;
Context c;

    public adpter(ArrayList<forgried> arrayList, Context c) {
        this.arrayList = arrayList;
        this.c = c;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position.
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View myview;
        // The recycled view parameter is ignored, so every call inflates a fresh cell. Inflating
        // with a null parent drops the layout params of the XML root.
        LayoutInflater layoutInflater = LayoutInflater.from(c);

        if (c instanceof MainPage) {

            myview = layoutInflater.inflate(R.layout.grid2, null);

            ImageView img = myview.findViewById(R.id.imageView14);
            TextView text = myview.findViewById(R.id.textView10);
            img.setImageResource(arrayList.get(i).images);
            text.setText(arrayList.get(i).name);

        } else {
            myview = layoutInflater.inflate(R.layout.grid, null);
            ImageView img = myview.findViewById(R.id.imageView14);
            TextView text = myview.findViewById(R.id.textView10);
            img.setImageResource(arrayList.get(i).images);
            text.setText(arrayList.get(i).name);
        }



        return myview;
    }
}
