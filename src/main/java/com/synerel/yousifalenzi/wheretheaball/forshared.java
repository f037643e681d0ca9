/*
 * Shows the images stored in the splash_db table as a grid. onCreate attaches the adapter to an
 * empty list, fills that list from the query cursor, closes the cursor and notifies the adapter.
 * The inner adb adapter decodes each stored byte array into a Bitmap whenever a cell is drawn.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class forshared extends AppCompatActivity {
    private GridView gridView;
    private List<ImageSaveing> saveings;
    private adb aa;
    private static int postion;
    private ImageSaveing imageSaveing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forshared);

        imageSaveing = new ImageSaveing();
        saveings = new ArrayList<>();
        gridView =findViewById(R.id.gridview2);
        adb aa = new adb(saveings, this);
        gridView.setAdapter(aa);
        Cursor cc = DBSplash.getInstance(this).getDataImage("SELECT * FROM splash_db");
        while (cc.moveToNext()){
            // Column index 1 is the second column of each row, read as the image blob.
            byte[] images = cc.getBlob(1);
                      saveings.add(new ImageSaveing(images));

        }
        cc.close();
        // The list was filled after setAdapter, so the grid redraws only after this notification.
        aa.notifyDataSetChanged();
    }

public class adb extends BaseAdapter {

List<ImageSaveing> ImageSaveingg;
Context c;

    public adb(){
        this.ImageSaveingg = ImageSaveingg;
             }

    public adb(List<ImageSaveing> ImageSaveingg, Context c) {
        this.ImageSaveingg = ImageSaveingg;
        this.c = c;
    }

    @Override
    public int getCount() {

        return ImageSaveingg.size();
    }

    @Override
    public Object getItem(int i) {
        return ImageSaveingg.get(i);
    }

    @Override
    public long getItemId(int i) {
        return ImageSaveingg.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // This records the last position drawn, not a tapped one, because it is set whenever a
        // cell is built.
        postion = i;
        LayoutInflater layoutInflater = LayoutInflater.from(c);
        View myview = layoutInflater.inflate(R.layout.forimageviewr, null);
        ImageSaveing imageSaveing1 = ImageSaveingg.get(i);
        ImageView i2 = myview.findViewById(R.id.imageView20);

        ImageView i3 = myview.findViewById(R.id.imageView22);

     byte[] images = imageSaveing1.getImages();

        // Decoding runs on every getView call, without caching. Bytes that are not an image give
        // null, which shows an empty image.
        Bitmap ImageBitmap = BitmapFactory
                .decodeByteArray(images, 0, images.length);
        i2.setImageBitmap(ImageBitmap);
        return myview;
    }
}




}
