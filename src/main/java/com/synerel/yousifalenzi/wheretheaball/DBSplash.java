/*
 * Keeps app data in a SQLCipher-encrypted database opened with PASS: splash images as blobs, dp
 * margins keyed by name, a coin counter in XYUSX and a value in st. One shared helper comes from
 * getInstance. Every method opens the database through that static instance rather than this, so
 * getInstance must have run first. Readers walk the whole cursor and return the final row's value,
 * keeping the previous static value when a table is empty.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DBSplash extends SQLiteOpenHelper {
   public static final String DATABASE_NAME = "PWXINOFSKEJ.db";
    public static final String SPLASH_TABLE_NAME = "splash_db";
    public static  String PASS = "YOUR_DB_PASSWORD";

   private static int cciio1;
    private HashMap hp;
    public  static  DBSplash instance;



    public  String Creat1 = "create table "+ SPLASH_TABLE_NAME + " (" + "id INTEGER PRIMARY KEY AUTOINCREMENT"+","+ "image blob" + ")";
    public String Margin = "create table margin( id TEXT "+","+"left int "+","+"top int "+","+"rightt int "+","+"bottom int" + ") ";

    private static  int LEFT;
    private  static int TOP;
    private static  int RIGHT;
    private static  int BOTTOM;

    public String cc  = "create table XYUSX(OOPPEERREEW int " +") ";

    public String safe = "create table st (id int " +")"    ;


    ArrayList<Integer> arrayListInteger;
    public  static  int safe2;

   public Context context1;
    public DBSplash(Context context) {
        super(context,DATABASE_NAME, null, 2);
        context1 = context;
        arrayListInteger = new ArrayList<Integer>();



    }
     /**
      * Lazily creates the shared helper; the first caller's context is kept for toasts and display
      * metrics, and later contexts are ignored.
      */
     public static synchronized DBSplash   getInstance(Context context){
      if (instance==null){
          instance = new DBSplash(context);
      }
       return  instance;
     }
    /**
     * Same lazy creation as getInstance, but called on an instance and locking that object instead
     * of the class.
     */
    public synchronized DBSplash getInstance2(Context context){
        if (instance==null){
            instance = new DBSplash(context);
        }
        return  instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {



        db.execSQL(Creat1);
        db.execSQL(Margin);
        db.execSQL(safe);
        db.execSQL(cc);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drops all four tables and rebuilds them, so stored coins, images and margins are lost on
        // any version change.
        db.execSQL("DROP TABLE IF EXISTS " + SPLASH_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS "+"margin");
        db.execSQL("DROP TABLE IF EXISTS "+"XYUSX");
        db.execSQL("DROP TABLE IF EXISTS "+"st");
        onCreate(db);
    }
  // safe feature
  public void insert_safe(int s){

     // Each call adds another row rather than replacing one.
     SQLiteDatabase db= instance.getWritableDatabase(PASS);

      ContentValues contentValues = new ContentValues();
      contentValues.put("id",s);

      db.insert("st",null,contentValues);
  }
    public int get_safe(){

      // With an empty st table this returns the value read by an earlier call, or 0.
      SQLiteDatabase db =  instance.getReadableDatabase(PASS);


        Cursor cursor =db.rawQuery("SELECT id FROM st",null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()){
            safe2=cursor.getInt(cursor.getColumnIndex("id"));
            cursor.moveToNext();
        }
        cursor.close();
        return  safe2;


    }






    //cciio counter
    public void cciio(int c ){

        // Inserts a fresh counter row; update_cciio then rewrites every row since it passes no
        // where clause.
        SQLiteDatabase db= instance.getWritableDatabase(PASS);
        ContentValues contentValues = new ContentValues();
        contentValues.put("OOPPEERREEW",c);
        db.insert("XYUSX",null,contentValues);
    }
    public void update_cciio(int c ){

        SQLiteDatabase db= instance.getWritableDatabase(PASS);
        ContentValues contentValues = new ContentValues();
        contentValues.put("OOPPEERREEW",c);
        // Null where clause: every XYUSX row gets c, so the table holds one value however many
        // rows there are.
        db.update("XYUSX", contentValues,null,null);
    }
    public int getcciio(){

        // Returns the final row's value; with no rows it returns the previously read value,
        // starting at 0.
        SQLiteDatabase db =  instance.getReadableDatabase(PASS);

        Cursor cursor =db.rawQuery("SELECT * FROM XYUSX",null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()){
            cciio1=cursor.getInt(cursor.getColumnIndex("OOPPEERREEW"));
            cursor.moveToNext();
        }
        cursor.close();
        return  cciio1;
    }



//margin table
    public void insertMargin(String name,int left,int top ,int right ,int bottem   ) {
        // Values are stored in dp; getMargin converts them to pixels on read.
        SQLiteDatabase db= instance.getWritableDatabase(PASS);
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", name);
        contentValues.put("left", left);
        contentValues.put("top", top);
        contentValues.put("rightt", right);
        contentValues.put("bottom", bottem);
        db.insert("margin", null, contentValues);


    }

    /**
     * Returns four pixel values per matching row, in a new list for each call.
     */
    public ArrayList<Integer> getMargin(String sql){

        // The name is bound as a query argument. Values come in left, top, right, bottom order per
        // row, converted by dpToPx; no match gives an empty list.
        arrayListInteger = new ArrayList<Integer>();

        SQLiteDatabase db =  instance.getReadableDatabase(PASS);
        Cursor cursor =db.rawQuery("SELECT * FROM margin where id = ?" ,new String[]{String.valueOf(sql)});

        cursor.moveToFirst();

        while (!cursor.isAfterLast()){

            LEFT=cursor.getInt(cursor.getColumnIndex("left"));
            TOP=cursor.getInt(cursor.getColumnIndex("top"));
            RIGHT=cursor.getInt(cursor.getColumnIndex("rightt"));
            BOTTOM=cursor.getInt(cursor.getColumnIndex("bottom"));

            arrayListInteger.add(dpToPx(LEFT));
            arrayListInteger.add(dpToPx(TOP));
            arrayListInteger.add(dpToPx(RIGHT));
            arrayListInteger.add(dpToPx(BOTTOM));
            cursor.moveToNext();

        }
        cursor.close();
        return arrayListInteger;
    }


    public void insertImage(byte[] image) {


        SQLiteDatabase db= instance.getWritableDatabase(PASS);
        ContentValues contentValues = new ContentValues();
        contentValues.put("image", image);
        db.insert("splash_db", null, contentValues);
        // Shows a Toast, so callers need a Looper thread such as the main thread.
        Toast.makeText(context1, "Successfully Added ..", Toast.LENGTH_SHORT).show();

    }



    public void delet(){
        SQLiteDatabase db= instance.getWritableDatabase(PASS);
        // Clears every image row; the other tables are untouched.
        db.execSQL("delete from "+SPLASH_TABLE_NAME);

    }
public String[]   getColumnNames(String[] sql){

 SQLiteDatabase db = instance.getReadableDatabase(PASS);

    return  null;
}
   /**
    * Runs the given SQL as is; the caller owns the returned cursor and must close it.
    */
   public Cursor getDataImage(String sql) {

        SQLiteDatabase db = instance.getReadableDatabase(PASS);
        return  db.rawQuery(sql,null);

    }

    /**
     * Deletes every stored image whose bytes equal row1.
     */
    public void RemoveImage(byte[] row1){

        // Matches by content. Every row is read, and column 1, the image blob, is checked against
        // row1 with Arrays.equals. Each match is deleted by its id, with one toast per match.
        String sql = "delete from splash_db where " + "id" + "=";
        SQLiteDatabase db= instance.getWritableDatabase(PASS);
        String  s = "select * from splash_db";
        Cursor cursor  = db.rawQuery(s,null);
        byte[] row ;

        while ((cursor.moveToNext())){
            int id = cursor.getInt(0);
           row = cursor.getBlob(1);

               if       (java.util.Arrays.equals(row, row1)) {
                   db.execSQL(sql + id);
                   Toast.makeText(context1, "Successfully Remove ..", Toast.LENGTH_SHORT).show();

               }

        }
        cursor.close();

    }

    // convert from bitmap to byte array
    public static  byte[] getBitmapAsByteArray(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // JPEG at quality 50 is lossy, so the bitmap is not restored bit for bit, and RemoveImage
        // only matches the exact stored bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
        return outputStream.toByteArray();
    }

    public int dpToPx(int dp) {
        // Uses the display metrics of the first caller's context.
        DisplayMetrics displayMetrics = context1.getResources().getDisplayMetrics();
        // Rounds to nearest, away from zero on both sides: 10 dp at density 2.75 gives 28 px and
        // -10 dp gives -28 px.
        int px = (int) (dp * (displayMetrics.density) + Math.copySign(0.5f, dp));
        return px;
    }

    public int pxToDp(int px) {
        DisplayMetrics displayMetrics = context1.getResources().getDisplayMetrics();
        // Adds 0.5 then truncates toward zero: 28 px at density 2.75 gives 10.18 + 0.5, so 10 dp,
        // while -28 px gives -9.68, so -9.
        int dp = (int) (px / (displayMetrics.density) + 0.5);
        return dp;
    }






}
