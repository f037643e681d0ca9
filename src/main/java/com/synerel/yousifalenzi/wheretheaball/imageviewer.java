/*
 * Picks an image from the gallery and shows it scaled to 300 by 222 dp. takeimage starts an
 * ACTION_PICK for images with request code 3. onActivityResult decodes the chosen content,
 * converts the target size from dp to pixels and scales the bitmap before showing it. The decoded
 * bitmap and both sizes sit in static fields, which all instances share and each result
 * overwrites.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class imageviewer extends AppCompatActivity {

    private Button button;
    private ImageView imageView;
    private EditText editText;
    private static int REQUEST_CODE = 3;
    private static Bitmap decodeStream;
    private Bitmap mynewbitmap;
    private SeekBar seekBar;
    private TextView textView;
    private static int width, Hight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageviewer);


        button = findViewById(R.id.button28);
        imageView = findViewById(R.id.imageView21);
        textView = findViewById(R.id.textView15);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    public void takeimage(View v) {
        Intent myintent = new Intent(Intent.ACTION_PICK);
        File myfile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        String ImagePath = myfile.getPath();
        Uri uri= Uri.parse(ImagePath);
        myintent.setDataAndType(uri, "image/*");

        startActivityForResult(myintent, REQUEST_CODE);



    }

    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
        // Adding 0.5 before the cast rounds to the nearest pixel. At density 2.75, 222 dp gives
        // 610.5 + 0.5 = 611 px, where plain truncation would give 610.
        return (int) ((dp * displayMetrics.density) + 0.5);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled pick fails the result check, so the data intent is never read.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            Uri uri = data.getData();
            try {
                InputStream inputStream = getContentResolver().openInputStream(uri);
                decodeStream = BitmapFactory.decodeStream(inputStream);
                // The stream is closed before scaling, because the decoded bitmap no longer needs
                // it.
                inputStream.close();
             // The target size is fixed, so any picture is stretched to the 300:222 ratio whatever
             // its own shape.
             width = dpToPx(300);
             Hight = dpToPx(222);
      // filter false uses nearest-neighbour sampling, which is faster but gives rougher edges when
      // scaling.
      // Content that is no image decodes to null and leaves the view as it was.
      if (decodeStream != null) {
          decodeStream = Bitmap.createScaledBitmap(decodeStream, width, Hight, false);
          imageView.setImageBitmap(decodeStream);
      }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
