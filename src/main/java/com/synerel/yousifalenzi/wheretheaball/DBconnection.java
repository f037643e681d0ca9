/*
 * Keeps the app's stored state in one SQLCipher-encrypted SQLite database: a user table
 * (wheretheball), a margins table, three close tables, three open tables, single-column avter and
 * oo tables, and a name/blob image table. Every query outside onCreate and onUpgrade goes through
 * the static myinstance and the passphrase PASS, so getInstance (or getInstance2) must run before
 * any other method is used. Readers copy cursor values into returned lists or into shared fields
 * (index, Margin, CHECK, cheakclose, level33, pic, avTer, Names), which keep the last result
 * between calls. Writers use insert with ContentValues, or execSQL with the values concatenated
 * into the SQL text.
 */
package com.synerel.yousifalenzi.wheretheaball;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Extends the SQLCipher helper rather than the Android one, so each open needs the passphrase, and
 * schema creation and upgrade follow DBVersion through onCreate and onUpgrade.
 */
public class DBconnection extends SQLiteOpenHelper {


    public static final String DBName = "PWXINOFSKEJE.db"; //اسم
    /**
     * Raising this number makes onUpgrade drop and rebuild all eleven tables on installed copies,
     * so every stored row is lost.
     */
    public static final int DBVersion = 32;                //رقم الاصدار يجب ان يتم التحديث كل مرة تتم اقضافه جدول جديد لبلقاعده

    /**
     * Public and static, so it is shared by every caller; instance methods open the database
     * through it rather than through this.
     */
    public static DBconnection myinstance;
    /**
     * Set only by getclose33. When no row matches, that method returns whatever value was stored
     * here before, which is 0 until a match is found.
     */
    public int avTer;

    public DBconnection(Context context) //حتى نتمكن من اصتاعة قاعدة بيانات يحتاج الى مصدر (بما في ذلك المجلد الذي يحتوي على مصادر ، مدخلات الحدث)
    {
        super(context, DBName, null, DBVersion);  //creates the encrypted database helper
    }

    ////////////// passphrase of the encrypted database //////////////////////////
    public static String PASS = "DB_PASSPHRASE_PLACEHOLDER";

    //synchronized so only one shared instance is created
    public static synchronized DBconnection getInstance(Context context) {
        // Lazy creation: the first caller's context builds the helper, and later contexts are
        // ignored.
        if (myinstance == null) {
            myinstance = new DBconnection(context);
        }
        return myinstance;
    }

    /**
     * Synchronized on the instance it is called on, not on the class, so it does not share a lock
     * with getInstance. It also needs an existing object to call it through.
     */
    public synchronized DBconnection getInstance2(Context context) {
        if (myinstance == null) {
            myinstance = new DBconnection(context);
        }
        return myinstance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade call this again after its drops without conflict.
        // wheretheball's id is an INTEGER primary key, so it receives a rowid when inserts leave
        // it out.
        db.execSQL("create table IF NOT EXISTS wheretheball (id INTEGER primary key,email TEXT,pass int ,number int,point int)");//creat the table
        db.execSQL("create table  IF NOT EXISTS margins(marginid INTEGER PRIMARY KEY AUTOINCREMENT,lleft int,top int,right int ,bottom int)");
        db.execSQL("create table  IF NOT EXISTS open( openid INTEGER PRIMARY KEY AUTOINCREMENT,whoopenn int)");
        db.execSQL("create table  IF NOT EXISTS open2( openid INTEGER PRIMARY KEY AUTOINCREMENT,whoopenn int)");
        db.execSQL("create table  IF NOT EXISTS open3( openid INTEGER PRIMARY KEY AUTOINCREMENT,whoopenn int)");

        // closeid has no default in the inserts below: the close methods pass it explicitly, so
        // each id is a level key and can appear only once per table.
        db.execSQL("create table  IF NOT EXISTS close( closeid INTEGER PRIMARY KEY AUTOINCREMENT,closenum int)");
        db.execSQL("create table  IF NOT EXISTS close2( closeid INTEGER PRIMARY KEY AUTOINCREMENT,closenum int)");
        db.execSQL("create table  IF NOT EXISTS close3( closeid INTEGER PRIMARY KEY AUTOINCREMENT,closenum int)");
        // avter, oo and table_image have no key, so every insert adds another row, and readers
        // that scan the whole table see all of them.
        db.execSQL("create table  IF NOT EXISTS avter( avterimage int)");
        db.execSQL("create table  IF NOT EXISTS oo( ooo int)");
        db.execSQL("create table IF NOT EXISTS table_image (KEY_NAME TEXT ,KEY_IMAGE BLOB )");


    }


    @Override // دالة التحديث
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
/// حذف الجداول ثم انشاؤها من جديد
        db.execSQL("drop table IF EXISTS wheretheball");
        db.execSQL("drop table IF EXISTS margins");
        db.execSQL("drop table IF EXISTS close");
        db.execSQL("drop table IF EXISTS close2");
        db.execSQL("drop table IF EXISTS close3");
        db.execSQL("drop table IF EXISTS open");
        db.execSQL("drop table IF EXISTS open2");
        db.execSQL("drop table IF EXISTS open3");
        db.execSQL("drop table IF EXISTS avter");
        db.execSQL("drop table IF EXISTS oo");
        db.execSQL("drop table IF EXISTS table_image");

        // Recreates the schema from scratch after the drops.
        onCreate(db);
    }


    //*->>part image<<-*//
    ////***************************************************************////////

    public void addimage(String name, byte[] image) throws SQLException {

        // Opens the database through the shared instance even when called on another object. The
        // name and the image bytes go into a new row, and an existing name does not block a second
        // row.
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);

        ContentValues ImagesValues = new ContentValues();

        ImagesValues.put("KEY_NAME", name);

        ImagesValues.put("KEY_IMAGE", image);

        db.insert("table_image", null, ImagesValues);

    }
///--close--/////////--start--///////////

    public static int cheakclose;

  ///--close--/////////--end--///////////

    ///--close3--/////////--start--///////////
    static int level33;
    Cursor cursor123123;

    ///--close3--/////////--end--///////////

    ////--margin--/////////--start--///////////

    public ArrayList Margin;

    ////--margin--/////////--end--///////////


    ////--open--/////////--start--///////////

    public ArrayList index;
    /**
     * Stays null until Check_Close reads a closenum of 0 or 2.
     */
    public static Boolean CHECK;

    ////--open--/////////--end--///////////

    ////--avter_pic--/////////--start--///////////

    public static int pic;

    ////--avter_pic--/////////--end--///////////


    //*->>part close<<-*//
    ////***************************************************************////////


    ///--close--/////////--start--///////////
    public Boolean Check_Close(int num) {

        // Looks up one row of close by closeid and maps its closenum to CHECK. Example: closeid 5
        // holding 2 sets CHECK to true. A value other than 0 or 2, or a missing row, leaves CHECK
        // as the previous call left it, which can be null.
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c = db.rawQuery("SELECT "+"closenum" + " FROM "+"close"+" where "+"closeid"+" =" + num, null);
        c.moveToFirst();
        // A new list, as in every get_*, so element 0 is this level's row.
        index = new ArrayList();
        // closeid is the primary key, so at most one row is collected.
        while (!c.isAfterLast()) {
            index.add(c.getString(c.getColumnIndex("closenum")));
            c.moveToNext();
        }
        if (index.size() != 0) {//لان حجم المصفوفه تساوي 0 راح يجيب null وينهار
            // The value is held as a String, so it is parsed back to an int before the
            // comparisons.
            int ch = Integer.parseInt(String.valueOf(index.get(0)));
            if (ch == 0) {
                CHECK = false;
            }
            if (ch == 2) {
                CHECK = true;
            }
        }
        c.close();
        // it returns booleann
        return CHECK;
    }

    /**
     * Appends a row on every call. get_avter then returns the value of the last row it scans.
     */
    public void insert_avter(int avter){

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues c = new ContentValues();
        c.put("avterimage", avter);
        db.insert("avter", null, c);
    }

    /**
     * num becomes the primary key. If that id already exists, the insert is rejected and no row is
     * added.
     */
    public void insert_close(int num ,int close) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues c = new ContentValues();
        c.put("closeid", num);
        c.put("closenum", close);
        db.insert("close", null, c);
    }
    public void insert_close2(int num ,int close) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues c = new ContentValues();
        c.put("closeid", num);
        c.put("closenum", close);
        db.insert("close2", null, c);
    }
    public void insert_close3(int num ,int close) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues c = new ContentValues();
        c.put("closeid", num);
        c.put("closenum", close);
        db.insert("close3", null, c);
    }


    /**
     * Seeds ids 0 to 29 with closenum 0, 30 rows in all. It expects an empty close table: a second
     * call hits the existing id 0 on the primary key, and execSQL reports the failure.
     */
    public void insert_all_closess1() {
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);

        for (int y = 0; y < 30; y++) {
            // The id is quoted as text, but the column's integer affinity stores '5' as the
            // integer 5, so lookups with = num still match.
            db.execSQL("insert into " + "close" + " (" + "closeid" + "," + "closenum" + ") Values('" + y + "',0)");
        }
    }
    public void insert_all_closess2() {
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);

        for (int y = 0; y < 30; y++) {
            db.execSQL("insert into " + "close2" + " (" + "closeid" + "," + "closenum" + ") Values('" + y + "',0)");
        }
    }
    public void insert_all_closess3() {
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);

        for (int y = 0; y < 30; y++) {
            db.execSQL("insert into " + "close3" + " (" + "closeid" + "," + "closenum" + ") Values('" + y + "',0)");
        }
    }
    ///--close3--/////////--start--///////////
    public int getclose33(int num) {

        // Same query as get_close3, but the value goes into the instance field avTer instead of
        // the static level33.
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c = db.rawQuery("SELECT * FROM " + "close3" + " where " + "closeid" + " = " + num, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            avTer = (c.getInt(c.getColumnIndex("closenum")));
            c.moveToNext();
        }
        c.close();
        return avTer;

    }

    ///--close3--/////////--end--///////////

    public int cheak_level1(int num) {

        // Reads closenum for one closeid of close into the static cheakclose. With no matching row
        // it returns the previous value unchanged.
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor cursor = db.rawQuery("SELECT * FROM " + "close" + " where " + "closeid" + " = " + num, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            cheakclose = (cursor.getInt(cursor.getColumnIndex("closenum")));
            cursor.moveToNext();
        }
        cursor.close();
        return cheakclose;

    }

    /**
     * The quoted value is stored as an integer through column affinity. An id with no row changes
     * nothing and raises no error.
     */
    public void update_close(int num, int close) {
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);

        db.execSQL("update " + "close" + " set " + "closenum" + " ='" + close + "'where " + "closeid" + " =" + num);
    }

    public void update_close2(int num, int close) {
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);

        db.execSQL("update " + "close2" + " set " + "closenum" + " ='" + close + "'where " + "closeid" + " =" + num);
    }

    public void update_close3(int num, int close) {
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);

        db.execSQL("update " + "close3" + " set " + "closenum" + " ='" + close + "'where " + "closeid" + " =" + num);

    }

    /**
     * Returns a list with at most one String, the closenum for that id. For a missing id the list
     * is empty.
     */
    public ArrayList get_close(int num) {
        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c = db.rawQuery("SELECT "+"closenum" + " FROM "+"close"+" where "+"closeid"+" =" + num, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            index.add(c.getString(c.getColumnIndex("closenum")));
            c.moveToNext();
        }

        c.close();
        return index;
    }
    public ArrayList get_close2(int num) {
        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c = db.rawQuery("SELECT "+"closenum" + " FROM "+"close2"+" where "+"closeid"+" =" + num, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            index.add(c.getString(c.getColumnIndex("closenum")));
            c.moveToNext();
        }

        c.close();
        return index;
    }

    ///--close3--/////////--start--///////////
    public int get_close3(int num) {

        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor cursor123 = db.rawQuery("SELECT "+"closenum" + " FROM "+"close3"+" where "+"closeid"+" =" + num, null);
        cursor123.moveToFirst();
        while (!cursor123.isAfterLast()) {
            level33 = (cursor123.getInt(cursor123.getColumnIndex("closenum")));
            cursor123.moveToNext();
        }
        cursor123.close();
        return level33;
    }
///--close3--/////////--end--///////////

    public ArrayList get_close() {
        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c1 = db.rawQuery("SELECT "+"closenum" + " FROM "+"close"+" ", null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            index.add(c1.getString(c1.getColumnIndex("closenum")));
            c1.moveToNext();
        }

        c1.close();
        return index;
    }
    public ArrayList get_close2() {
        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c1 = db.rawQuery("SELECT "+"closenum" + " FROM "+"close2"+" ", null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            index.add(c1.getString(c1.getColumnIndex("closenum")));
            c1.moveToNext();
        }

        c1.close();
        return index;
    }
    ///--close3--/////////--start--///////////
    public ArrayList get_close3() {
        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c1 = db.rawQuery("SELECT "+"closenum" + " FROM "+"close3"+" ", null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            index.add(c1.getString(c1.getColumnIndex("closenum")));
            c1.moveToNext();
        }

        c1.close();
        return index;
    }
///--close3--/////////--end--///////////

    ///--close--/////////--end--///////////

    ///--oo--/////////--start--///////////
    public void insert_oo(int num) {
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        ContentValues cv = new ContentValues();
        cv.put("ooo", num);
        db.insert("oo", null, cv);
        db.close();

    }


    /**
     * Scans all avter rows and keeps the last one's value in pic. An empty table returns pic's
     * previous value, or 0 at first.
     */
    public int get_avter() {
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor cursor1 = db.rawQuery("SELECT " + "avterimage" + " FROM " + "avter", null);
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {
            pic = (cursor1.getInt(cursor1.getColumnIndex("avterimage")));
            cursor1.moveToNext();

        }
        cursor1.close();
        return pic;
    }



    /**
     * Collects ooo from every row as Strings.
     */
    public ArrayList get_all_oo() {

        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c1 = db.rawQuery("SELECT * FROM " + "oo", null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            index.add(c1.getString(c1.getColumnIndex("ooo")));
            c1.moveToNext();
        }

        c1.close();
        return index;

    }

    /**
     * No WHERE clause, so every row in oo takes the new value.
     */
    public void update_oo(int open) {

        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);

        db.execSQL("update " + "oo" + " set " + "ooo" + " =" + open);
    }

    ///--oo--/////////--end--///////////

    ///--open--/////////--start--///////////

    public void insert_open(int num, int open) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues c = new ContentValues();
        c.put("openid", num);
        c.put("whoopenn", open);

        db.insert("open", null, c);

    }
    public void insert_open2(int num, int open) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues c = new ContentValues();
        c.put("openid", num);
        c.put("whoopenn", open);

        db.insert("open2", null, c);

    }
    public void insert_open3(int num, int open) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues c = new ContentValues();
        c.put("openid", num);
        c.put("whoopenn", open);

        db.insert("open3", null, c);

    }

    /**
     * Returns whoopenn for every row of open as Strings. The next two methods do the same for
     * open2 and open3.
     */
    public ArrayList get_all_open() {

        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c1 = db.rawQuery("SELECT " + "whoopenn" + " FROM " + "open", null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            index.add(c1.getString(c1.getColumnIndex("whoopenn")));
            c1.moveToNext();
        }

        c1.close();
        return index;

    }
    public ArrayList get_all_open2() {

        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c1 = db.rawQuery("SELECT " + "whoopenn" + " FROM " + "open2", null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            index.add(c1.getString(c1.getColumnIndex("whoopenn")));
            c1.moveToNext();
        }

        c1.close();
        return index;

    }
    public ArrayList get_all_open3() {

        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c1 = db.rawQuery("SELECT " + "whoopenn" + " FROM " + "open3", null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            index.add(c1.getString(c1.getColumnIndex("whoopenn")));
            c1.moveToNext();
        }

        c1.close();
        return index;

    }


    /**
     * Matches on the primary key, so the list holds at most one value.
     */
    public ArrayList get_open(int num) {


        index = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c = db.rawQuery("SELECT * FROM " + "open" + " where " + "openid" + " = " + num, null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            index.add(c.getString(c.getColumnIndex("whoopenn")));
            c.moveToNext();
        }

        c.close();
        return index;

    }
    /**
     * No WHERE clause, so every row of open gets the same whoopenn.
     */
    public void update_open(int open) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        db.execSQL("update " + "open" + " set " + "whoopenn" + " =" + open);

    }
///--open--/////////--end--///////////

    ///--margin--/////////--start--///////////

    public void insert_margin(int m_left, int m_top, int w_right, int h_bottom) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues cv = new ContentValues();
        cv.put("lleft", m_left);
        cv.put("top", m_top);
        cv.put("right", w_right);
        cv.put("bottom", h_bottom);
        db.insert("margins", null, cv);

    }

    /**
     * Returns true once get_margin has run, even if that call found no row, and false before any
     * call.
     */
    public Boolean IsEmpty() {

        if (Margin == null) return false;
        else return true;


    }


    /**
     * Positional adds build [left, top, right, bottom] as Strings for the matched row. Because
     * marginid is the primary key, at most one row matches. A missing id leaves Margin empty but
     * non-null.
     */
    public ArrayList get_margin(int num) {
        Margin = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c1 = db.rawQuery("SELECT * FROM " + "margins" + " where " + "marginid" + " =" + num, null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            Margin.add(0, c1.getString(c1.getColumnIndex("lleft")));
            Margin.add(1, c1.getString(c1.getColumnIndex("top")));
            Margin.add(2, c1.getString(c1.getColumnIndex("right")));
            Margin.add(3, c1.getString(c1.getColumnIndex("bottom")));
            c1.moveToNext();
        }

        c1.close();
        return Margin;

    }

    /**
     * Overwrites all four sides of one margin row. The quoted numbers are stored as integers
     * through column affinity.
     */
    public void update_margin(int num, int l_new, int t_new, int r_new, int b_new) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        db.execSQL("update " + "margins" + " set " + "lleft" + " ='" + l_new + "', " + "top" + " ='" + t_new + "', " + "right" + " = '" + r_new + "'," + "bottom" + " = '" + b_new + "' where " + "marginid" + " =" + num);
    }

    /**
     * Counts the rows in margins. Because of AUTOINCREMENT, this count equals the highest marginid
     * only if no row was ever deleted.
     */
    public int return_rows() {
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor cursor = db.rawQuery("select count(*) from " + "margins", null);
        cursor.moveToFirst();
        // count(*) yields a single row holding the number of rows
        int l = cursor.getInt(0);
        cursor.close();
        return l;
    }

    ////--margin--/////////--end--///////////


    //*->>part DataBase <<-*//
    ////***************************************************************////////


    public void insert_data(String email, int pass, int number, int point) {
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues values = new ContentValues();
        values.put("email", email);
        values.put("pass", pass);
        values.put("number", number);
        values.put("point", point);

        db.insert("wheretheball", null, values);

    }

    /**
     * The value is bound through the ? placeholder. With no WHERE clause, every row's email is
     * replaced.
     */
    public void updateNames(String num) {
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        db.execSQL("update " + "wheretheball" + " set " + "email" + "=?", new Object[]{num});

    }

    /**
     * Static holder for the last email read by getNames.
     */
    public static String Names;

    /**
     * Reads only the first row's email. On an empty table moveToFirst finds no row, and getString
     * fails.
     */
    public String getNames() {
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor cursor1 = db.rawQuery("select " + "email" + " from " + "wheretheball", null);
        cursor1.moveToFirst();
        Names = cursor1.getString(cursor1.getColumnIndex("email"));
        cursor1.close();
        return Names;
    }


    /**
     * Creates a new row with only pass set, leaving email, number and point null. The numeric text
     * is stored as an integer through the column's affinity.
     */
    public void insert_pass(String num) {

        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        ContentValues values = new ContentValues();
        values.put("pass", num);

        db.insert("wheretheball", null, values);

    }

    /**
     * Returns the email of every row. Rows created by insert_pass contribute null entries.
     */
    public ArrayList GetAllData() {

        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        ArrayList ar = new ArrayList();
        Cursor c = db.rawQuery("select * from " + "wheretheball", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            ar.add(c.getString(c.getColumnIndex("email")));
            c.moveToNext();
        }
        c.close();

        return ar;

    }

    /**
     * Clears pass in every row rather than removing rows, then closes the handle it obtained.
     */
    public void delete() {
        SQLiteDatabase db = myinstance.getWritableDatabase(PASS);
        db.execSQL("update " + "wheretheball" + " set " + "pass" + " = null");
        db.close();
    }

    /**
     * Each row's four values are inserted at positions 0 to 3, in front of earlier rows. Example:
     * with rows (e1,p1,n1,t1) then (e2,p2,n2,t2), the result is [e2,p2,n2,t2,e1,p1,n1,t1], so the
     * last row scanned always occupies indices 0 to 3.
     */
    public ArrayList get_singel_data() {
        ArrayList ar = new ArrayList();
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c1 = db.rawQuery("SELECT * FROM wheretheball", null);
        c1.moveToFirst();
        while (!c1.isAfterLast()) {
            ar.add(0, c1.getString(c1.getColumnIndex("email")));
            ar.add(1, c1.getString(c1.getColumnIndex("pass")));
            ar.add(2, c1.getString(c1.getColumnIndex("number")));
            ar.add(3, c1.getString(c1.getColumnIndex("point")));

            c1.moveToNext();
        }

        c1.close();

        return ar;

    }

    /**
     * Keeps the pass of the last row scanned. It returns "" for an empty table, and null if that
     * row's pass is null, for example after delete.
     */
    public String get_singel_pass() {
        String f = "";
        SQLiteDatabase db = myinstance.getReadableDatabase(PASS);
        Cursor c2 = db.rawQuery("SELECT pass FROM wheretheball", null);
        c2.moveToFirst();
        while (!c2.isAfterLast()) {
            f = c2.getString(c2.getColumnIndex("pass"));
            c2.moveToNext();
        }

        c2.close();

        return f;

    }

}
