/*
 * Covers the shopping screens: the product list, the product view with its image slider and bottom
 * sheets, the cart with its quantity buttons and price breakdown, and the wishlist. Tests start
 * screens through AppTest, lay lists out with list() so that rows exist as children, and read rows
 * and bottom-sheet fragments directly. Two tests call adapters' getView by hand. One builds
 * five-item lists to check that each adapter names every row. The other hands a cart row's view to
 * another position and back, to check the row shows the right quantity each time.
 */
package com.torlalin.fishpond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torlalin.fishpond.activity.MainActivity;
import com.torlalin.fishpond.activity.SelectAddress;
import com.torlalin.fishpond.activity.UserCart;
import com.torlalin.fishpond.activity.UserProfile;
import com.torlalin.fishpond.activity.ViewProduct;
import com.torlalin.fishpond.activity.Wishlist;
import com.torlalin.fishpond.adapter.ListViewAdapter;
import com.torlalin.fishpond.adapter.ListViewAdapterForCart;
import com.torlalin.fishpond.adapter.ListViewAdapterForOrders;
import com.torlalin.fishpond.adapter.ListViewAdapterForWishlist;
import com.torlalin.fishpond.model.Productinfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ShopTest extends AppTest {

    /**
     * Reads a text view inside a row, so the row must already exist as a child; the list must
     * therefore come from list().
     */
    private static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Finds a bottom sheet by the tag it was shown with. A wrong tag gives null, the cast still
     * passes, and the failure appears at the first use.
     */
    private static BottomSheetDialogFragment sheet(AppCompatActivity activity, String tag) {
        return (BottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void mainListsTheProductsAndLeadsToProductProfileWishlistAndCart() {
        MainActivity main = start(MainActivity.class);
        assertEquals("New Products", toast());
        ListView list = list(main);
        // Three products are listed, and all three exist as children because list() gives the list
        // 4000 pixels of height.
        assertEquals(3, list.getChildCount());
        assertEquals("Gold Fish Tank", rowText(list, 1, R.id.product_name));
        assertEquals("₹ 450", rowText(list, 1, R.id.product_price));

        // performItemClick runs the item click listener for position 0. Each tap after it is
        // checked against the next started intent.
        shadowOf(list).performItemClick(0);
        assertStarted(main, ViewProduct.class);
        tap(main, R.id.btnprofile);
        assertStarted(main, UserProfile.class);
        tap(main, R.id.btnwishlist);
        assertStarted(main, Wishlist.class);
        tap(main, R.id.btncart);
        assertStarted(main, UserCart.class);
    }

    @Test
    public void listsLongerThanTheirPicturesShowEveryRow() {
        MainActivity main = start(MainActivity.class);
        List<Productinfo> products = new ArrayList<>();
        List<Productinfo> orders = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Each name is "Tank " plus the index, and the boolean argument is true only for item
            // 0. Order ids run from "100" to "104".
            products.add(new Productinfo("Tank " + i, "300", i == 0));
            orders.add(new Productinfo(i == 0, "10" + i, "Tank " + i, "Delivered", "29-09-2018", "02:45 PM", "01-10-2018"));
        }
        // Each adapter gets the main screen, an odd-row layout and the five items; the cart
        // adapter also gets null as its fourth argument.
        ArrayAdapter<?>[] adapters = {new ListViewAdapter(main, R.layout.products_odd_listview, products),
                new ListViewAdapterForWishlist(main, R.layout.wishlist_odd_listview, products),
                new ListViewAdapterForCart(main, R.layout.cart_odd_listview, products, null),
                new ListViewAdapterForOrders(main, R.layout.myorders_odd_listview, orders)};
        ListView parent = list(main);
        for (ArrayAdapter<?> adapter : adapters) {
            for (int i = 0; i < 5; i++) {
                // getView is called with no view to reuse, so every position builds a fresh row,
                // and each one must carry its own item's name.
                TextView name = adapter.getView(i, null, parent).findViewById(R.id.product_name);
                assertEquals("Tank " + i, name.getText().toString());
            }
        }
    }

    @Test
    public void viewProductSlidesWithOneActiveDotAndLeadsToTheCart() {
        ViewProduct product = start(ViewProduct.class);
        assertEquals("View Product Api Call Success", toast());
        LinearLayout dots = product.findViewById(R.id.SliderDots);
        assertEquals(3, dots.getChildCount());
        ((ViewPager) product.findViewById(R.id.viewPager)).setCurrentItem(2);
        idle();
        // Exactly one dot, index 2, must use the active drawable, and the other two must use the
        // inactive one.
        for (int i = 0; i < 3; i++) {
            int dot = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            assertEquals(i == 2 ? R.drawable.active_dot : R.drawable.nonactive_dot, dot);
        }
        tap(product, R.id.cart);
        assertStarted(product, UserCart.class);
        // The buy button, like the cart button, must start UserCart.
        tap(product, R.id.btnbuy);
        assertStarted(product, UserCart.class);
    }

    /** Opens ViewProduct and picks the item of its bottom navigation, as a user would. */
    private static ViewProduct navigate(int item) {
        // setSelectedItemId selects the item as a tap would and runs its listener. idle then lets
        // the sheet's fragment transaction complete, so sheet() can find the sheet by its tag.
        ViewProduct product = start(ViewProduct.class);
        ((BottomNavigationView) product.findViewById(R.id.navigation)).setSelectedItemId(item);
        idle();
        return product;
    }

    @Test
    public void descriptionSheetShowsTheDescription() {
        ViewProduct product = navigate(R.id.navigation_description);
        LinearLayout sheet = (LinearLayout) sheet(product, "Bottomsheet of description").getView();
        // Child 1 of the sheet's root layout holds the description; child 0 is not read.
        String description = ((TextView) sheet.getChildAt(1)).getText().toString();
        assertTrue(description, description.contains("fish tank"));
    }

    @Test
    public void specificationSheetShowsTheFiveSpecifications() {
        ViewProduct product = navigate(R.id.navigation_specification);
        LinearLayout sheet = (LinearLayout) sheet(product, "Bottomsheet of specification").getView();
        StringBuilder rows = new StringBuilder();
        // Starts at child 1, skipping the first child, and appends a '|' after each text, so five
        // specifications give five separators.
        for (int i = 1; i < sheet.getChildCount(); i++) {
            rows.append(((TextView) sheet.getChildAt(i)).getText()).append('|');
        }
        assertEquals("Material: Glass|LED: Yes, in the lid|Depth: 40 cm|Circumference: 150 cm|Capacity: 60 litres|", rows.toString());
    }

    @Test
    public void reviewSheetListsFourReviews() {
        ViewProduct product = navigate(R.id.navigation_review);
        assertEquals("Review List", toast());
        // The review count comes from the RecyclerView's adapter, so it does not depend on how
        // many rows are laid out.
        RecyclerView reviews = sheet(product, "Bottomsheet of review").getView().findViewById(R.id.reviews_list);
        assertEquals(4, reviews.getAdapter().getItemCount());
    }

    @Test
    public void cartListsThreeProductsAndLeadsToPayment() {
        UserCart cart = start(UserCart.class);
        assertEquals("Cartlist Fetch Successfully", toast());
        assertEquals("3", text(cart, R.id.myorder_count));
        assertEquals(3, list(cart).getChildCount());
        tap(cart, R.id.process_pay);
        assertStarted(cart, SelectAddress.class);
    }

    @Test
    public void priceDetailsSheetFetchesTheBreakdownAndProceedsToPay() {
        UserCart cart = start(UserCart.class);
        // The info button opens the price sheet, whose breakdown request shows the toast checked
        // next. The sheet's proceed button must then start SelectAddress.
        tap(cart, R.id.btntotalinfo);
        BottomSheetDialogFragment total = sheet(cart, "bottomsheet for total");
        assertEquals(" BreakDown Details Fetch Successfully ", toast());
        total.getView().findViewById(R.id.processtopay).performClick();
        assertStarted(cart, SelectAddress.class);
    }

    @Test
    public void cartQuantityChangesTheRowTotalAndNeverDropsBelowOne() {
        UserCart cart = start(UserCart.class);
        // Row 1 starts at quantity 1 with a unit price of 300, as the totals below show: quantity
        // 3 gives 900.0 and quantity 2 gives 600.0.
        View row = list(cart).getChildAt(1);
        TextView quantity = row.findViewById(R.id.total_item);
        TextView total = row.findViewById(R.id.total_price);
        String before = toast();

        // Minus at quantity 1 leaves the quantity at 1 and shows no toast, so the latest toast is
        // still the one saved before.
        row.findViewById(R.id.item_minus).performClick();
        assertEquals("1", quantity.getText().toString());
        assertEquals(before, toast());

        row.findViewById(R.id.item_plus).performClick();
        row.findViewById(R.id.item_plus).performClick();
        assertEquals("3", quantity.getText().toString());
        assertEquals("Total : ₹900.0", total.getText().toString());
        // Each change toasts "count++" plus the new quantity: two pluses from 1 give "count++3",
        // and one minus then gives "count++2".
        assertEquals("count++3", toast());

        row.findViewById(R.id.item_minus).performClick();
        assertEquals("2", quantity.getText().toString());
        assertEquals("Total : ₹600.0", total.getText().toString());
        assertEquals("count++2", toast());
    }

    @Test
    public void aRecycledCartRowShowsTheQuantityAndTotalOfTheRowItIsGivenTo() {
        ListView list = list(start(UserCart.class));
        ListAdapter adapter = list.getAdapter();
        View row = list.getChildAt(0);
        TextView quantity = row.findViewById(R.id.total_item);
        TextView total = row.findViewById(R.id.total_price);
        // One plus raises row 0 to quantity 2, for a total of 600.0.
        row.findViewById(R.id.item_plus).performClick();

        // as the list does on a scroll: row 0's view goes to row 2, which has the same layout, and back
        adapter.getView(2, row, list);
        // Given to row 2, the view must show that row's own quantity 1 and its total "₹ 300",
        // which has no ".0" because it has not been changed.
        assertEquals("1", quantity.getText().toString());
        assertEquals("Total : ₹ 300", total.getText().toString());
        adapter.getView(0, row, list);
        // Given back to row 0, the view must show the quantity 2 and total 600.0 set earlier. The
        // adapter must therefore keep each row's quantity apart from the view.
        assertEquals("2", quantity.getText().toString());
        assertEquals("Total : ₹ 600.0", total.getText().toString());
    }

    @Test
    public void wishlistShowsThreeRowsAndTheirCount() {
        Wishlist wishlist = start(Wishlist.class);
        assertEquals("WishList Fetch Successfully", toast());
        assertEquals("WishList", text(wishlist, R.id.menu_name));
        assertEquals("3", text(wishlist, R.id.myorder_count));
        ListView list = list(wishlist);
        assertEquals(3, list.getChildCount());
        // The wishlist price shows two decimals, "₹ 200.00", unlike the product list's "₹ 450".
        assertEquals("₹ 200.00", rowText(list, 1, R.id.product_price));
        tap(wishlist, R.id.back_button);
        assertTrue(wishlist.isFinishing());
        // Back must finish the screen without starting another, so no started intent is left.
        assertNull(started(wishlist));
    }
}
