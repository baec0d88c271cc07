package com.torlalin.fishpond.databaseadapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class dbAdapter extends SQLiteOpenHelper{

    /**
     * The helper uses this as the file name of the database in the app's database directory.
     */
    private static final String DATABASE_NAME = "Fishpond_Database";
    /**
     * Raising this makes the helper call onUpgrade on the next open. onUpgrade here drops every
     * table together with its rows.
     */
    private static final int DATABASE_VERSION = 2;

    //***********************************USERS*****************************************************

    //Database Table
    private static final String TABLE_USER = "user";

    //database table column
    private static final String KEY_USERID = "userid";
    /**
     * Each value must match the matching column literal in onCreate exactly, because the constants
     * are not used to build that statement.
     */
    private static final String KEY_USERNAME = "username";
    private static final String KEY_USEREMAIL = "useremail";
    private static final String KEY_USERMOBILE = "usermobile";
    private static final String KEY_USERIMAGE = "userimage";

    //***********************************CART****************************************************

    //Database Table
    private static final String TABLE_CART = "cart";

    //database table column
    private static final String KEY_CARTID = "cart_id";
    private static final String KEY_CART_PRODUCTID = "cart_productid";
    private static final String KEY_CART_USERID = "cart_userid";
    private static final String KEY_CART_PRODUCTQUANTITY = "cart_productquantity";
    /**
     * The value keeps the spelling of the column literal, cart_tottalamount. Correcting only one
     * of the two would point queries at a column that does not exist.
     */
    private static final String KEY_CART_TOTALAMOUNT = "cart_tottalamount";
    private static final String KEY_CART_DELIVERYCHARGE = "cart_deliverycharge";
    /**
     * This one also matches the literal spelling, cart_ptoducttax.
     */
    private static final String KEY_CART_PRODUCTTAX = "cart_ptoducttax";

    //***********************************ORDERS****************************************************

    //Database Table
    private static final String TABLE_ORDER = "orders";

    //database table column
    private static final String KEY_ORDER_ID = "order_id";
    /**
     * The orders table carries product, address and review ids but no user id column.
     */
    private static final String KEY_ORDER_PRODUCTID = "order_productid";
    private static final String KEY_ORDER_ADDRESSID = "order_addressid";
    private static final String KEY_ORDER_PRICE = "order_price";
    private static final String KEY_ORDER_DELIVERDATE = "order_deliverdate";
    private static final String KEY_ORDER_PLACEDATE = "order_placedate";
    private static final String KEY_ORDER_TIME = "order_time";
    private static final String KEY_ORDER_DELIVERYCHARGE = "order_deliverycharges";
    private static final String KEY_ORDER_STATUS = "order_status";
    private static final String KEY_ORDER_TAX = "order_tax";
    private static final String KEY_ORDER_QUANTITY = "order_quantity";
    /**
     * Only this id links an order to a review row; the table defines no foreign-key constraint.
     */
    private static final String KEY_ORDER_REVIEWID = "order_reviewid";

    //**********************************PRODUCT*************************************************

    //Database Table
    private static final String TABLE_PRODUCT = "product";

    //database table column
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_PRODUCT_CATEGORY = "product_category";
    private static final String KEY_PRODUCT_DESC = "product_desc";
    private static final String KEY_PRODUCT_IMAGE = "product_image";
    private static final String KEY_PRODUCT_NAME = "product_name";
    private static final String KEY_PRODUCT_RATING = "product_rating";
    private static final String KEY_PRODUCT_PRICE = "product_price";
    /**
     * A single text column holds the whole specification.
     */
    private static final String KEY_PRODUCT_SPEC = "product_spec";

    //**********************************WISHLIST*************************************************

    //Database Table
    private static final String TABLE_WISHLIST = "wishlist";

    //database table column
    private static final String KEY_WISHLIST_ID = "wishlist_id";
    private static final String KEY_WISHLIST_PRODUCTID = "wishlist_productid";
    private static final String KEY_WISHLIST_USERID = "wishlist_userid";

    //***********************************REVIEW*****************************************************

    //Database Table
    private static final String TABLE_REVIEW = "review";

    //database table column
    private static final String KEY_REVIEW_ID = "review_id";
    private static final String KEY_REVIEW_USERID = "review_userid";
    private static final String KEY_REVIEW_PRODUCTID = "review_productid";
    private static final String KEY_REVIEW_DATE = "review_date";
    private static final String KEY_REVIEW_DESC = "review_desc";
    private static final String KEY_REVIEW_TITLE = "review_title";
    private static final String KEY_REVIEW_USERIMAGE = "review_userimage";

    //***********************************ADDRESS****************************************************

    //Database Table
    private static final String TABLE_ADDRESS = "address";

    //database table column
    private static final String KEY_ADDRESS_ID = "address_id";
    private static final String KEY_ADDRESS_USERID = "address_userid";
    /**
     * The value is address_usernane, the same spelling used in the CREATE statement.
     */
    private static final String KEY_ADDRESS_USERNAME = "address_usernane";
    private static final String KEY_ADDRESS_STATE = "address_state";
    private static final String KEY_ADDRESS_ALTMOBILE = "address_altmobile";
    private static final String KEY_ADDRESS_PINCODE = "address_pincode";
    private static final String KEY_ADDRESS_CITY = "address_city";
    private static final String KEY_ADDRESS_LOCALITY = "address_locality";
    /**
     * The value starts with three d's, matching adddress_mobile in onCreate.
     */
    private static final String KEY_ADDRESS_MOBILE = "adddress_mobile";

    public dbAdapter(Context context) {
        // A null cursor factory makes queries return the default cursor type.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Calling this forces the database to open here. That is what makes onCreate or onUpgrade
        // run during construction rather than on the first query.
        this.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Every id column is INTEGER, and the primary keys use AUTOINCREMENT. Quantities, amounts,
        // prices, taxes, ratings and dates are all stored as TEXT, so numeric comparisons in SQL
        // on them compare strings.
        sqLiteDatabase.execSQL("CREATE TABLE user(userid INTEGER PRIMARY KEY AUTOINCREMENT,username TEXT,useremail TEXT,usermobile TEXT,userimage TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE cart(cart_id INTEGER PRIMARY KEY AUTOINCREMENT,cart_productid INTEGER,cart_userid INTEGER,cart_productquantity TEXT,cart_tottalamount TEXT,cart_deliverycharge TEXT,cart_ptoducttax TEXT)");
        // The column order here differs from the order of the constants. That matters only for
        // positional access, such as SELECT * read by index.
        sqLiteDatabase.execSQL("CREATE TABLE orders(order_id INTEGER PRIMARY KEY AUTOINCREMENT,order_addressid INTEGER,order_productid INTEGER,order_reviewid INTEGER,order_price TEXT,order_deliverdate TEXT,order_placedate TEXT,order_deliverycharges TEXT,order_status TEXT,order_tax TEXT,order_quantity TEXT,order_time TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE product(product_id INTEGER PRIMARY KEY AUTOINCREMENT,product_category TEXT,product_desc TEXT,product_image TEXT,product_name TEXT,product_rating TEXT,product_spec TEXT,product_price TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE wishlist(wishlist_id INTEGER PRIMARY KEY AUTOINCREMENT,wishlist_productid INTEGER,wishlist_userid INTEGER)");
        sqLiteDatabase.execSQL("CREATE TABLE review(review_id INTEGER PRIMARY KEY AUTOINCREMENT,review_productid INTEGER,review_userid INTEGER,review_date TEXT,review_desc TEXT,review_title TEXT,review_userimage TEXT)");
        sqLiteDatabase.execSQL("CREATE TABLE address(address_id INTEGER PRIMARY KEY AUTOINCREMENT,address_userid INTEGER,address_usernane TEXT,address_state TEXT,address_altmobile TEXT,address_city TEXT,address_locality TEXT,adddress_mobile TEXT,address_pincode TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Both version numbers are ignored. Every upgrade drops all seven tables, whatever the old
        // version was, so all stored rows are lost. IF EXISTS keeps a missing table from aborting
        // the sequence.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS user");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS cart");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS orders");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS product");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS wishlist");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS review");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS address");

        // The tables are rebuilt only after all the drops, so the CREATE statements never meet a
        // table that still exists.
        onCreate(sqLiteDatabase);
    }

    /**
     * An unconditional DELETE removes every row but keeps the table. Because the id is
     * AUTOINCREMENT, SQLite does not reuse earlier ids: with ids 1 to 5 deleted, the next insert
     * gets 6.
     */
    public void clearwishlist(){
        SQLiteDatabase sqLiteDatabase= this.getWritableDatabase();
        String query="DELETE FROM "+TABLE_WISHLIST;
        sqLiteDatabase.execSQL(query);
        // The database is closed after each clear, like in every clear method here, so a later
        // getWritableDatabase call has to open it again.
        sqLiteDatabase.close();
    }

    /**
     * Empties the cart for every user id at once, not for one user.
     */
    public void clearcart(){
        SQLiteDatabase sqLiteDatabase= this.getWritableDatabase();
        String query="DELETE FROM "+TABLE_CART;
        sqLiteDatabase.execSQL(query);
        sqLiteDatabase.close();
    }

    /**
     * Removes all user rows. Rows in other tables that hold those user ids are left alone.
     */
    public void clearuser(){
        SQLiteDatabase sqLiteDatabase= this.getWritableDatabase();
        String query="DELETE FROM "+TABLE_USER;
        sqLiteDatabase.execSQL(query);
        sqLiteDatabase.close();
    }

    /**
     * Deletes every review. Orders keep their review ids, which then point to no row.
     */
    public void clearreview(){
        SQLiteDatabase sqLiteDatabase= this.getWritableDatabase();
        String query="DELETE FROM "+TABLE_REVIEW;
        sqLiteDatabase.execSQL(query);
        sqLiteDatabase.close();
    }

    /**
     * Deletes every address. Orders keep their address ids, which then match no row.
     */
    public void clearaddress(){
        SQLiteDatabase sqLiteDatabase= this.getWritableDatabase();
        String query="DELETE FROM "+TABLE_ADDRESS;
        sqLiteDatabase.execSQL(query);
        sqLiteDatabase.close();
    }

    /**
     * Clears all orders in one statement, for every product and address.
     */
    public void clearorder(){
        SQLiteDatabase sqLiteDatabase= this.getWritableDatabase();
        String query="DELETE FROM "+TABLE_ORDER;
        sqLiteDatabase.execSQL(query);
        sqLiteDatabase.close();
    }

    /**
     * Empties the product table. Cart, wishlist, order and review rows that hold product ids are
     * not touched.
     */
    public void clearproduct(){
        SQLiteDatabase sqLiteDatabase= this.getWritableDatabase();
        String query="DELETE FROM "+TABLE_PRODUCT;
        sqLiteDatabase.execSQL(query);
        sqLiteDatabase.close();
    }


}
