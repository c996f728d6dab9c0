/*
 * Keeps a local SQLite wish list of cars in one table, where each row stores a car id and that
 * car's details as JSON text. SQLiteOpenHelper runs onCreate to build the table on first open, and
 * onUpgrade drops and rebuilds it when the version number rises. Callers add rows with
 * addToFavorite, check for or remove a car by its id, or clear the table. They read back either
 * the ids alone or the JSON parsed into FavoriteCar.Datum objects.
 */
package com.mibetor.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mibetor.cardealer.Models.FavoriteCar;
import com.mibetor.cardealer.Models.WishList;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String LOG = "DatabaseHelper";

    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "carDealer";

    // Table Names
    private static final String TABLE_Favorite = "add_wish_list";

    // Common column names
    private static final String KEY_ID = "id";
    /**
     * Holds the car's details as JSON text, which getFavoriteListOffline parses back into objects.
     */
    private static final String KEY_CAR_DETAIL = "car_detail";
    /**
     * The car id is stored as text and matched exactly by lookups and deletes; the schema does not
     * make it unique, so one id can sit in several rows.
     */
    private static final String KEY_CAR_ID = "car_id";

    // Table Create Statements
    // Favorite table create statement
    private static final String CREATE_TABLE_Favorite = "CREATE TABLE "
            + TABLE_Favorite + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
            + KEY_CAR_DETAIL + " TEXT," + KEY_CAR_ID
            + " TEXT" + ")";

public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

@Override
public void onCreate(SQLiteDatabase db) {

        // creating required tables
        db.execSQL(CREATE_TABLE_Favorite);
        }

/**
 * Any rise in version drops the table first, so every saved wish-list row is lost before onCreate
 * builds an empty table again.
 */
@Override
public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // on upgrade drop older tables
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_Favorite);

        // create new tables
        onCreate(db);
        }

public void clearWhishlist() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row but keeps the table, so later inserts still work without calling
        // onCreate again.
        db.execSQL("delete from "+ TABLE_Favorite);
        }

public long addToFavorite(WishList Favorite) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CAR_DETAIL, Favorite.getCarDetail());
        values.put(KEY_CAR_ID, Favorite.getCarId());

        // insert row
        long rowId = db.insert(TABLE_Favorite, null, values);
        Log.e("Favorite id =", rowId + " ");
        // SQLiteDatabase.insert returns the new row id, or -1 when the row could not be inserted.
        return rowId;
        }

public boolean getFavoritetProduct(String productid) {
        String selectQuery = "SELECT  * FROM " + TABLE_Favorite + " WHERE "
        + KEY_CAR_ID + " = ?";

        SQLiteDatabase db = this.getReadableDatabase();

        // The id is passed as a bound argument, and try-with-resources closes the cursor on both
        // the true and the false return paths.
        try (Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(productid)})) {
            if (c != null) {
                // One matching row is enough for true; how many rows share the id is not counted.
                if (c.moveToFirst()) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any query error is only logged, and the method then falls through to return false,
            // as if the car were absent.
            Log.e("DatabaseHelper Exception=", e.getMessage());
        }

        return false;
        }

public void deleteFromFavorite(String productid) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row whose car_id equals the argument, so duplicates added earlier all go
        // at once.
        db.delete(TABLE_Favorite, KEY_CAR_ID + " = ?",
        new String[]{String.valueOf(productid)});
        }

public List<String> getAllFavorite() {
        List<String> favorite = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_Favorite;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            // On an empty table moveToFirst is false, the loop is skipped, and an empty list is
            // returned.
            do {
                String carId = c.getString(c.getColumnIndex(KEY_CAR_ID));

                // Ids are added in cursor order, and duplicate ids are kept.
                favorite.add(carId);
            } while (c.moveToNext());
        }
        c.close();

        return favorite;
        }

public List<FavoriteCar.Datum> getFavoriteListOffline() {
        List<FavoriteCar.Datum> favorite = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + TABLE_Favorite;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (c.moveToFirst()) {
            do {
                FavoriteCar.Datum favoriteCar = null;

                String carDetail = c.getString(c.getColumnIndex(KEY_CAR_DETAIL));

                // Gson parses each car_detail string into a FavoriteCar.Datum; a null column value
                // gives a null element in the list.
                favoriteCar = new Gson().fromJson(carDetail, new TypeToken<FavoriteCar.Datum>() {
                }.getType());
                favorite.add(favoriteCar);
            } while (c.moveToNext());
        }
        c.close();

        return favorite;
        }
}
