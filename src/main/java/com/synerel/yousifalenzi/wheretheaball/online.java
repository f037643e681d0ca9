/*
 * Lets the player pick gallery images, up to the count saved under STAGES in the SharedData
 * preferences, and lists them horizontally. Each picked image is decoded, added to arrayList and
 * stored as bytes with DBSplash.insertImage, and then the list adapter is rebuilt. Deleting a row
 * passes bytes re-encoded from its bitmap to RemoveImage. A single button opens the gallery picker
 * until the list holds LEVEL_NUMBER images; it then changes to Continue and opens StartActivity.
 * Tapping a thumbnail shows a larger copy in the preview ImageView given to the adapter.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class online extends AppCompatActivity {
    public RecyclerView recyclerView;
  private  Button boom;
   private Bitmap bitmap;
   private ByteArrayOutputStream baos;
  /**
   * REQUEST_CODE tags the picker launch so onActivityResult handles only its own result.
   */
  private static int REQUEST_CODE = 2,IMAGES ;
  private ArrayList<forbitmap> arrayList;
    private Bundle bundle;
    private   static int LEVEL_NUMBER,insertnumber=0,holdernumber;
    static String Continue,Add,Delet,phot,Pleas;
    private List<String> imagesvas,getImagesvas;
    private ArrayList<String>bitmaparry;
    private   static   String URL,bytesimages;
    private   ImageView myimageView;
    private float[] ff;
    private drawing d;
    private  SharedPreferences shared,sharedPreferences;
    private SharedPreferences.Editor editor;
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_online);
          arrayList=new ArrayList<>();
        SQLiteDatabase.loadLibs(this);
        // The button's text is compared with these strings, so they must be loaded before any
        // click can happen.
        Continue=getResources().getString(R.string.cunti);
        Add=getResources().getString(R.string.jutsadd);
        Delet=getResources().getString(R.string.deltee);
        phot=getResources().getString(R.string.phot);
        Pleas=getResources().getString(R.string.ple);


        getImagesvas=new ArrayList<>();
        bitmaparry=new ArrayList<>();
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle(phot);
        builder.setMessage(Pleas);
        builder.setIcon(R.drawable.logcatt);
        builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
        boom=findViewById(R.id.button26);
        myimageView=findViewById(R.id.customimag);
         shared=getSharedPreferences("SharedData",MODE_PRIVATE);
         // -1 when STAGES was never saved; the list size is never -1, so in that case the picker
         // has no cap.
         LEVEL_NUMBER=shared.getInt("STAGES",-1);
        Toast.makeText(online.this, "LEVEL_NUMBER "+LEVEL_NUMBER,Toast.LENGTH_SHORT ).show();
      // Replaced soon after by Add plus the list size.
      boom.setText(""+LEVEL_NUMBER);
          boom.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // The button's text is its state: once it reads Continue, a tap leaves for
                  // StartActivity instead of picking an image.
                  if(boom.getText().equals(Continue)){
                      final Intent next=new Intent(online.this,StartActivity.class);
                      next.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                      startActivity(next);
                  }else{
                      boom.setBackgroundColor(Color.DKGRAY);
                      boom.setTextColor(Color.WHITE);
                      // Asks for any image type, with the public Pictures directory path as the
                      // starting data.
                      Intent intent = new Intent(Intent.ACTION_PICK);
                      File pictureDirectory = Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_PICTURES);
                      URL = pictureDirectory.getPath();
                      Uri data = Uri.parse(URL);
                      intent.setDataAndType(data, "image/*");
                      // Checked at tap time: when the list already holds LEVEL_NUMBER images, the
                      // button switches to Continue instead of opening the picker, and the
                      // following tap takes the Continue branch.
                      if(arrayList.size()==LEVEL_NUMBER){
                          boom.setText(Continue);
                          if(boom.getText().equals(Continue)){
                              boom.setBackgroundColor(Color.BLUE);
                              boom.setTextColor(Color.WHITE);

                          }
                      }else{
                          startActivityForResult(intent, REQUEST_CODE);
                      }

                  }

              }
          });

        ConstraintLayout layout=findViewById(R.id.constraintLayout20);
           boom.setText(Add+arrayList.size());
        BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.aaaaffff);
          myimageView=findViewById(R.id.customimag);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
         recyclerView=findViewById(R.id.my_recycler_view);
         recyclerView.setLayoutManager(linearLayoutManager);
         // The adapter shares arrayList and the preview view, so adding to or removing from
         // arrayList shows up after a rebind.
         recyclerView.setAdapter(new imagesadpter(this,arrayList,myimageView));




    }
    /**
     * Divides by the screen density and adds 0.5 so the int cast rounds to the nearest value; at
     * density 2.0, 301 px gives 150.5+0.5 = 151 dp.
     */
    public  int pxToDp(int px){
        Resources resources=getApplicationContext().getResources();
        DisplayMetrics displayMetrics=resources.getDisplayMetrics();
        int dp=(int)((px/displayMetrics.density)+0.5);
        return dp;

    }
    /**
     * At density 2.625, 300 dp gives 787.5+0.5 = 788 px, after truncation.
     */
    public int dpToPx(int dp) {
        Resources resources=getApplicationContext().getResources();
        DisplayMetrics displayMetrics=resources.getDisplayMetrics();
        int px=(int)((dp*displayMetrics.density)+0.5);
        return px;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == REQUEST_CODE) && (resultCode == RESULT_OK)) {

            if (data != null) {
                    Uri path = data.getData();

                    // Set before the cap check, so it shows the count the list will have once this
                    // image is added.
                    boom.setText(Add + (arrayList.size() + 1));
                    try {
                        // Checked again here, so a result that arrives when the list is already
                        // full adds nothing.
                        if (arrayList.size() != LEVEL_NUMBER) {

                            // Calls the activity's stream-based getBitmapFromUri, not the
                            // adapter's descriptor-based one.
                            bitmap = getBitmapFromUri(path);
                            IMAGES = R.drawable.removeimagess;


                            arrayList.add(new forbitmap(  bitmap,IMAGES,this));

                        // A fresh adapter over the same list makes every row rebind, including the
                        // new one.
                        recyclerView.setAdapter(new imagesadpter(this,arrayList,myimageView));

                            // Deleting a row later passes bytes re-encoded from this same bitmap
                            // to RemoveImage.
                            byte[] immage=  DBSplash.getBitmapAsByteArray(bitmap);
                        DBSplash.getInstance(this).insertImage(immage);

                        int width=dpToPx(300);
                        int height=dpToPx(222);
                        // Only the bitmap field gets the scaled copy; the list keeps the unscaled
                        // bitmap.
                        bitmap=Bitmap.createScaledBitmap(bitmap,width,height,false);
                    }
                    }catch(IOException e){

                        // A failed open or decode is reported with a toast, and nothing is added
                        // to the list or the database.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "catch", Toast.LENGTH_SHORT).show();
                    }


            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Binds each forbitmap as a scaled picture with a delete icon; picture taps fill the shared
     * preview view and icon taps remove the row after confirmation.
     */
    public class imagesadpter extends RecyclerView.Adapter<imagesadpter.imagesholder> {
        public List<forbitmap> forbitmap2;
        public Context c;
        public  ImageView imageView;

        public imagesadpter(Context c, List<forbitmap> bitmap2, ImageView imageView) {

            this.c = c;
            this.forbitmap2=bitmap2;
            this.imageView=imageView;
        }

        /**
         * Leaves the list, context and preview view null.
         */
        public imagesadpter() {

        }

        @Override
        public imagesadpter.imagesholder onCreateViewHolder(final ViewGroup parent, int viewType) {
            final   View images = LayoutInflater.from(c).inflate(R.layout.forimageviewr, parent, false);
             imagesholder im = new imagesholder(images);


            return im;
        }

        @Override
        public void onBindViewHolder( final imagesadpter.imagesholder   holder, final int position) {

            forbitmap ff= forbitmap2.get(position);
             // Each thumbnail is scaled to 250x170 dp at bind time, while the stored bitmap keeps
             // its own size.
             int width=dpToPx(250);
             int height=dpToPx(170);
             Bitmap b22= ff.bitmap;
             Bitmap b=Bitmap.createScaledBitmap(b22,width,height,false);
          int b2=   ff.image;
            holder.imageView.setImageBitmap(b);
            holder.imageView2.setImageResource(b2);
            holder.imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    final AlertDialog.Builder b=new AlertDialog.Builder(c);
                    // Inside this listener c now names the title string; the builder above was
                    // already created with the adapter's Context.
                    String c=getResources().getString(R.string.cautionnn);
                        b.setTitle(c);
                        b.setIcon(R.drawable.icon);
                        b.setMessage(Delet);
                        b.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        b.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(android.content.DialogInterface dialog, int which) {
                                // Re-encodes the row's bitmap so the database removal receives the
                                // same bytes that insertImage stored.
                                byte[] imagee= DBSplash.getBitmapAsByteArray(forbitmap2.get(position).bitmap);
                                DBSplash.getInstance(online.this).RemoveImage(imagee);


                                // position is the index captured when this row was bound.
                                holdernumber=  position;
                                                                Toast.makeText(online.this, "holdernumber "+holdernumber, Toast.LENGTH_SHORT).show();
                                imagesadpter im=new imagesadpter();
                               forbitmap2.remove(position);
                                im.notifyItemRangeChanged(position,forbitmap2.size());
                                im.notifyDataSetChanged();
                                // A fresh adapter is attached so every row is rebound and the
                                // positions captured by the listeners match the shortened list.
                                recyclerView.setAdapter(new imagesadpter(online.this,forbitmap2,myimageView));
                                recyclerView.invalidate();
                                // The label goes back to Add plus the new count, so the next tap
                                // opens the picker again instead of continuing.
                                boom.setText(Add+forbitmap2.size());
                                boom.setBackgroundColor(Color.DKGRAY);
                                boom.setTextColor(Color.WHITE);

                            }
                        });
                        b.show();
                    }


            });


            holder.imageView.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     // The preview copy is scaled to 350x190 dp and shown in the view passed to
                     // the constructor.
                     int width = dpToPx(350);
                     int height = dpToPx(190);
                     forbitmap ff=forbitmap2.get(position);
                     Bitmap b2 = ff.bitmap;

                     Bitmap b = Bitmap.createScaledBitmap(b2, width, height, false);
                     BitmapFactory.decodeResource(c.getResources(), R.drawable.aaaaffff);
                     imageView.setImageBitmap(b);
                 }
             });
        }

        @Override
        public int getItemCount() {
            return forbitmap2.size();
        }

        public class imagesholder extends RecyclerView.ViewHolder {
            /**
             * imageView holds the picture and imageView2 holds the delete icon.
             */
            ImageView imageView,imageView2;

            public imagesholder(View itemView) {
                super(itemView);
                imageView=itemView.findViewById(R.id.imageView20);
                imageView2=itemView.findViewById(R.id.myimag22);
            }
        }
        /**
         * Puts the unscaled bitmap at pisition into the preview view held by this adapter.
         */
        public void showimages(ImageView i2, int pisition, List<forbitmap> forbitmap,Context c2){
            imageView.setImageBitmap(forbitmap.get(pisition).bitmap);
        }

        public int dpToPx(int dp) {
            Resources resources=c.getResources();
            DisplayMetrics displayMetrics=resources.getDisplayMetrics();
            int px=(int)((dp*displayMetrics.density)+0.5);
            return px;
        }

        /**
         * Decodes through a read-only file descriptor and closes the descriptor after decoding.
         */
        public Bitmap getBitmapFromUri(Uri uri) throws IOException {
            ParcelFileDescriptor parcelFileDescriptor =
                   c.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return image;
        }
    }
    /**
     * Opens the content stream, decodes it and closes it; BitmapFactory.decodeStream returns null
     * when the data is not a decodable image.
     */
    public Bitmap getBitmapFromUri(Uri uri) throws IOException {
        InputStream inputStream= getContentResolver().openInputStream(uri);
        Bitmap bitmap= BitmapFactory.decodeStream(inputStream);
        inputStream.close();
        return bitmap;
    }
}
