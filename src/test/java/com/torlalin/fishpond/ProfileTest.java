/*
 * Exercises the profile screens: profile navigation, profile editing with a picked photo, the
 * order list and its details, reviews, support, settings with sign-out, and about. All tests but
 * one start their screen through AppTest, which runs AsyncTask work at once. They check the toast
 * from each screen's request, the next started screen, or the logged request parameters. The
 * remaining test swaps in an executor that drops the task, so a request stays pending while the
 * screen is torn down.
 */
package com.torlalin.fishpond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;

import com.torlalin.fishpond.activity.About;
import com.torlalin.fishpond.activity.EditProfile;
import com.torlalin.fishpond.activity.OrderPlace;
import com.torlalin.fishpond.activity.ProductReview;
import com.torlalin.fishpond.activity.Settings;
import com.torlalin.fishpond.activity.SignIn;
import com.torlalin.fishpond.activity.Support;
import com.torlalin.fishpond.activity.UserProfile;
import com.torlalin.fishpond.activity.ViewOrderDetails;
import com.torlalin.fishpond.activity.ViewOrderDetailsList;
import com.torlalin.fishpond.databaseadapter.dbAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class ProfileTest extends AppTest {

    @Test
    public void profileRowsOpenOrdersSupportSettingsAndEditProfile() {
        UserProfile profile = start(UserProfile.class);
        assertEquals("User profile Found", toast());
        assertEquals("Profile", text(profile, R.id.menu_name));
        tap(profile, R.id.orders);
        assertStarted(profile, ViewOrderDetailsList.class);
        tap(profile, R.id.support);
        assertStarted(profile, Support.class);
        tap(profile, R.id.settings);
        assertStarted(profile, Settings.class);
        tap(profile, R.id.edit_profile);
        assertStarted(profile, EditProfile.class);
    }

    @Test
    public void editProfileSendsWhatIsTypedAndThePickedPhoto() {
        EditProfile edit = start(EditProfile.class);
        tap(edit, R.id.editprofileimage);
        // The picker intent is kept because receiveResult looks up the request code by this same
        // intent, and delivers the result to the activity under that code.
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // the picker hands back a picture that can be opened here
        Uri photo = Uri.parse("android.resource://com.torlalin.fishpond/" + R.drawable.active_dot);
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
        // The image view must now hold the drawable built from the picked resource id, which shows
        // the returned URI was loaded into it.
        assertEquals(R.drawable.active_dot, shadowOf(((ImageView) edit.findViewById(R.id.editprofileimage)).getDrawable()).getCreatedFromResId());
        type(edit, R.id.editprofileusername, "Jane");
        type(edit, R.id.user_emaile, "jane@example.com");
        type(edit, R.id.mobile_no, "5550000001");
        tap(edit, R.id.save_changes);
        // The logged request holds, in order, the text "null", the typed name, the email, the
        // photo URI and the mobile number, with the spacing the screen uses between them.
        assertEquals("null  Jane  jane@example.com " + photo + "  5550000001", logged("EditProfileApi"));
        assertEquals("Your Profile has been Updated Successfully", toast());
    }

    @Test
    public void ordersShowTheReviewButtonOnlyOnDeliveredRows() {
        ViewOrderDetailsList orders = start(ViewOrderDetailsList.class);
        assertEquals("Order List Fetch SuccessFully", toast());
        // The count shows 4, matching the four rows whose review buttons are checked below.
        assertEquals("4", text(orders, R.id.myorder_count));
        ListView list = list(orders);
        // Rows 0 and 3 must show the review button and rows 1 and 2 must hide it. list() lays the
        // list out tall enough that all four rows exist as children.
        int[] expected = {View.VISIBLE, View.GONE, View.GONE, View.VISIBLE};
        for (int i = 0; i < expected.length; i++) {
            assertEquals("row " + i, expected[i], list.getChildAt(i).findViewById(R.id.btnreview).getVisibility());
        }
        // The review button on row 3 and a click on row 1 must each pass "123456789" as the
        // "orderid" extra to the screen they start.
        list.getChildAt(3).findViewById(R.id.btnreview).performClick();
        assertEquals("123456789", assertStarted(orders, ProductReview.class).getStringExtra("orderid"));
        shadowOf(list).performItemClick(1);
        assertEquals("123456789", assertStarted(orders, ViewOrderDetails.class).getStringExtra("orderid"));
    }

    @Test
    public void ordersCloseTheProgressDialogWhenTheScreenGoesMidRequest() {
        // Replaces the run-at-once executor from runTasksAtOnce with one that never runs the task.
        // The request therefore stays pending and its progress dialog stays open.
        ShadowPausedAsyncTask.overrideExecutor(request -> { });
        ActivityController<ViewOrderDetailsList> orders = Robolectric.buildActivity(ViewOrderDetailsList.class).setup();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Pausing, stopping and destroying the screen while the request is still pending must
        // dismiss the dialog it opened.
        orders.pause().stop().destroy();
        assertFalse(progress.isShowing());
    }

    @Test
    public void orderDetailsShowTheOrderAndItsAmounts() {
        ViewOrderDetails details = start(ViewOrderDetails.class);
        assertEquals("Order Details Fetch Successfully", toast());
        assertEquals("order id: 123456789", text(details, R.id.order_id));
        assertEquals("Qty : 4", text(details, R.id.qty));
        assertEquals("₹ 2550", text(details, R.id.total_price));
        tap(details, R.id.backbutton);
        assertTrue(details.isFinishing());
    }

    @Test
    public void productReviewSubmitsAndCloses() {
        ProductReview review = start(ProductReview.class);
        assertEquals("Review", text(review, R.id.menu_name));
        ((RatingBar) review.findViewById(R.id.rating_review)).setRating(4);
        type(review, R.id.edttitle, "Clear glass");
        type(review, R.id.edtdesc, "The fish like it.");
        tap(review, R.id.btnsubmitreview);
        assertEquals("Review Submitted", toast());
        assertTrue(review.isFinishing());
    }

    @Test
    public void supportSendsTheQueryAndOpensOrderPlace() {
        Support support = start(Support.class);
        type(support, R.id.edtquery, "My tank leaks");
        tap(support, R.id.support_submit);
        // The logged request is the text "null", two spaces, then the typed query.
        assertEquals("null  My tank leaks", logged("SupportApi"));
        // The expected toast keeps its leading and trailing spaces, because assertEquals compares
        // the whole string.
        assertEquals(" Your Feedback Send Successfully ", toast());
        assertStarted(support, OrderPlace.class);
    }

    @Test
    public void settingsOpenAboutAndSignOutEmptiesTheTables() {
        Settings settings = start(Settings.class);
        // The test relies on a second dbAdapter reaching the database that sign-out clears. One
        // default row in each of the seven tables means a zero count afterwards shows that table
        // was emptied.
        SQLiteDatabase db = new dbAdapter(settings).getWritableDatabase();
        for (String table : DbAdapterTest.TABLES) {
            db.execSQL("INSERT INTO " + table + " DEFAULT VALUES");
        }
        assertEquals("Settings", text(settings, R.id.menu_name));
        tap(settings, R.id.about);
        assertStarted(settings, About.class);
        // Sign-out must start SignIn, and the checks below require every table in
        // DbAdapterTest.TABLES to be empty.
        tap(settings, R.id.sign_out);
        assertStarted(settings, SignIn.class);
        db = new dbAdapter(settings).getReadableDatabase();
        for (String table : DbAdapterTest.TABLES) {
            assertEquals(table, 0, DatabaseUtils.queryNumEntries(db, table));
        }
    }

    @Test
    public void aboutShowsItsTitleAndGoesBack() {
        About about = start(About.class);
        assertEquals("About", text(about, R.id.menu_name));
        tap(about, R.id.back_button);
        assertTrue(about.isFinishing());
    }
}
