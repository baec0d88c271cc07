package com.torlalin.fishpond;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.torlalin.fishpond.databaseadapter.dbAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

    static final String[] TABLES = {"user", "cart", "orders", "product", "wishlist", "review", "address"};

    @Test
    public void firstOpenCreatesTheSevenTables() {
        SQLiteDatabase db = new dbAdapter(RuntimeEnvironment.getApplication()).getReadableDatabase();
        for (String table : TABLES) {
            assertEquals(table, 1, DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = ? AND name = ?", new String[]{"table", table}));
        }
    }

    @Test
    public void eachClearMethodEmptiesItsOwnTableOnly() {
        dbAdapter adapter = new dbAdapter(RuntimeEnvironment.getApplication());
        Runnable[] clears = {adapter::clearuser, adapter::clearcart, adapter::clearorder, adapter::clearproduct,
                adapter::clearwishlist, adapter::clearreview, adapter::clearaddress};
        for (int cleared = 0; cleared < TABLES.length; cleared++) {
            SQLiteDatabase db = adapter.getWritableDatabase();
            for (String table : TABLES) {
                db.execSQL("INSERT INTO " + table + " DEFAULT VALUES");
            }
            clears[cleared].run();
            db = adapter.getReadableDatabase();
            for (int i = 0; i < TABLES.length; i++) {
                boolean empty = DatabaseUtils.queryNumEntries(db, TABLES[i]) == 0;
                assertEquals(TABLES[cleared] + " cleared, " + TABLES[i] + " empty", i == cleared, empty);
            }
        }
    }
}
