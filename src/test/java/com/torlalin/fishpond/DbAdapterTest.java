/*
 * Checks the schema that dbAdapter creates and rebuilds, and its table-emptying methods, by
 * reading SQLite's own table metadata instead of the adapter's queries. TABLES and COLUMNS are
 * parallel arrays: entry i of COLUMNS is the comma-joined column list expected for table i, in
 * declaration order. ProfileTest's sign-out check also reads TABLES.
 */
package com.torlalin.fishpond;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.torlalin.fishpond.databaseadapter.dbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

    /**
     * The order must match COLUMNS and the clears array below, since all three are indexed by the
     * same position.
     */
    static final String[] TABLES = {"user", "cart", "orders", "product", "wishlist", "review", "address"};

    /** Each table's columns, under the names that dbAdapter's KEY_ constants declare. */
    private static final String[] COLUMNS = {
            "userid,username,useremail,usermobile,userimage",
            "cart_id,cart_productid,cart_userid,cart_productquantity,cart_tottalamount,cart_deliverycharge,cart_ptoducttax",
            "order_id,order_addressid,order_productid,order_reviewid,order_price,order_deliverdate,order_placedate,"
                    + "order_deliverycharges,order_status,order_tax,order_quantity,order_time",
            "product_id,product_category,product_desc,product_image,product_name,product_rating,product_spec,product_price",
            "wishlist_id,wishlist_productid,wishlist_userid",
            "review_id,review_productid,review_userid,review_date,review_desc,review_title,review_userimage",
            "address_id,address_userid,address_usernane,address_state,address_altmobile,address_city,address_locality,"
                    + "adddress_mobile,address_pincode"};

    private static String columns(SQLiteDatabase db, String table) {
        StringBuilder names = new StringBuilder();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
            while (cursor.moveToNext()) {
                // The separator goes before every name but the first, so the result has no leading
                // or trailing comma.
                names.append(names.length() == 0 ? "" : ",").append(cursor.getString(cursor.getColumnIndex("name")));
            }
        }
        return names.toString();
    }

    @Test
    public void firstOpenCreatesTheSevenTablesWithTheirDeclaredColumns() {
        SQLiteDatabase db = new dbAdapter(RuntimeEnvironment.getApplication()).getReadableDatabase();
        for (int i = 0; i < TABLES.length; i++) {
            assertEquals(TABLES[i], COLUMNS[i], columns(db, TABLES[i]));
        }
    }

    @Test
    public void aDatabaseLeftByTheFirstSchemaIsRebuiltWithTheDeclaredColumns() {
        Application app = RuntimeEnvironment.getApplication();
        // Writes a version-1 file under the name used here, with a wishlist table whose column
        // definitions run together. SQLite reads this as the id plus a single second column with
        // one long joined name.
        SQLiteDatabase old = app.openOrCreateDatabase("Fishpond_Database", 0, null);
        old.execSQL("CREATE TABLE wishlist(wishlist_id INTEGER PRIMARY KEY AUTOINCREMENT,wishlist_productidINTEGERwishlist_useridINTEGER)");
        old.setVersion(1);
        old.close();
        // Passes only if opening this file through dbAdapter leaves wishlist with the three
        // declared columns in place of the two read above.
        assertEquals(COLUMNS[4], columns(new dbAdapter(app).getReadableDatabase(), "wishlist"));
    }

    @Test
    public void eachClearMethodEmptiesItsOwnTableOnly() {
        dbAdapter adapter = new dbAdapter(RuntimeEnvironment.getApplication());
        Runnable[] clears = {adapter::clearuser, adapter::clearcart, adapter::clearorder, adapter::clearproduct,
                adapter::clearwishlist, adapter::clearreview, adapter::clearaddress};
        // In each round, one default row goes into every table, the round's clear method runs, and
        // only that method's table must be empty. The other tables keep rows from earlier rounds,
        // so their counts grow but never reach zero.
        for (int cleared = 0; cleared < TABLES.length; cleared++) {
            SQLiteDatabase db = adapter.getWritableDatabase();
            for (String table : TABLES) {
                // DEFAULT VALUES fills every column with its default, so the same statement works
                // for each table whatever its columns.
                db.execSQL("INSERT INTO " + table + " DEFAULT VALUES");
            }
            clears[cleared].run();
            db = adapter.getReadableDatabase();
            for (int i = 0; i < TABLES.length; i++) {
                boolean empty = DatabaseUtils.queryNumEntries(db, TABLES[i]) == 0;
                // Emptiness is expected exactly when i equals cleared. The message names both
                // tables, for example "cart cleared, user empty".
                assertEquals(TABLES[cleared] + " cleared, " + TABLES[i] + " empty", i == cleared, empty);
            }
        }
    }
}
