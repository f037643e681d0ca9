/*
 * Picks an image from the gallery, shows it, and stores it in DBSplash. TAKE_PICTURE starts an
 * ACTION_PICK for images. onActivityResult decodes the chosen content into the static bitmap and
 * shows it. ADD_PICTURE turns that bitmap into bytes and inserts them, so a picture must be picked
 * first. Transfer opens the forshared grid.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class forbundle extends AppCompatActivity {

    public static int REQUEST_CODE = 1;
    private ImageView imageView;
    public static Bitmap bitmap;
    /**
     * The count starts at 0 in each process and is not read back from the database.
     */
    public static int id = 0;
    public ByteArrayOutputStream byteArrayOutputStream;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom);

        imageView = findViewById(R.id.imageView21);
        byteArrayOutputStream = new ByteArrayOutputStream();
    }

    public void TAKE_PICTURE(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        Uri uri = Uri.parse(file.getPath());
        intent.setDataAndType(uri, "image/*");
        startActivityForResult(intent, REQUEST_CODE);
    }

    public void ADD_PICTURE(View view) {
        DBSplash.getInstance(this).insertImage(DBSplash.getBitmapAsByteArray(bitmap));
        // The count rises once each time insertImage returns, whatever the insert did.
        id++;
        Toast.makeText(this, ".ID." + id, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns RESULT_CANCELED and is skipped, leaving the previous bitmap in
        // place.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            try {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                // decodeStream returns null for content that is not an image, and the view is then
                // cleared.
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                imageView.setImageBitmap(bitmap);

            } catch (IOException e) {
                e.printStackTrace();
            }


        }
        // super runs after this handling, so fragments of this activity still get the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Encodes map as JPEG at quality 50, then Base64 DEFAULT, which adds line breaks. Bytes are
     * appended to bbb, so reusing one stream grows the output.
     */
    public String cnovertToString(Bitmap map, ByteArrayOutputStream bbb) {

        map.compress(Bitmap.CompressFormat.JPEG, 50, bbb);
        byte[] imagebyte = bbb.toByteArray();
        String string = Base64.encodeToString(imagebyte, Base64.DEFAULT);
        Toast.makeText(this, "تم عملية التحويل..", Toast.LENGTH_SHORT).show();
        return string;
    }

    //للإنتقال إلى صور البيانات
    public void Transfer(View view){
        Intent t = new Intent(this,forshared.class);
        startActivity(t);


    }
}
