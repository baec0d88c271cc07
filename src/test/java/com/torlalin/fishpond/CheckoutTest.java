/*
 * Drives the checkout screens through AppTest's start, type, tap and read steps, and checks what
 * each screen shows, which screen it starts next and what it logs. Each test starts its own
 * screen, so no state passes between tests. Because start idles the main looper, a screen's
 * fetched results and toast are already in place before the first assertion.
 */
package com.torlalin.fishpond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.EditText;

import com.torlalin.fishpond.activity.AddNewAddress;
import com.torlalin.fishpond.activity.MainActivity;
import com.torlalin.fishpond.activity.OrderPlace;
import com.torlalin.fishpond.activity.SelectAddress;

import org.junit.Test;

public class CheckoutTest extends AppTest {

    @Test
    public void selectAddressLeadsToANewAddressOrToTheOrder() {
        SelectAddress select = start(SelectAddress.class);
        assertEquals("Addresses are Fetch Successfully", toast());
        assertEquals("Select Address", text(select, R.id.menu_name));
        // Each tap is followed by assertStarted, which takes the next started intent off
        // Robolectric's queue, so the second check sees only the screen started by the second tap.
        tap(select, R.id.btnaddnewaddress);
        assertStarted(select, AddNewAddress.class);
        tap(select, R.id.btndeliverhere);
        assertStarted(select, OrderPlace.class);
    }

    @Test
    public void addNewAddressSendsEachValueInItsPlaceAndReturnsToTheAddresses() {
        AddNewAddress add = start(AddNewAddress.class);
        type(add, R.id.edtfullname, "Mira Holm");
        type(add, R.id.address, "4 Lake Road");
        type(add, R.id.locality, "Kalanala");
        type(add, R.id.city, "Bhavnagar");
        type(add, R.id.pincode, "364002");
        type(add, R.id.state, "Gujarat");
        type(add, R.id.mobile_no, "5550001111");
        type(add, R.id.mobile_no_2, "5550002222");
        tap(add, R.id.btnsave);
        // The logged parameters come in a fixed order that differs from the typing order: an id of
        // 12 first, then name, address, locality, city, first mobile, pincode, second mobile and
        // state. A value sent in the wrong slot changes this string.
        assertEquals("12  Mira Holm  4 Lake Road Kalanala  Bhavnagar 5550001111  364002 5550002222 Gujarat",
                logged("AddNewAddressApiParams"));
        assertStarted(add, SelectAddress.class);
    }

    @Test
    public void addNewAddressStylesTheFocusedFieldOnly() {
        AddNewAddress add = start(AddNewAddress.class);
        EditText name = add.findViewById(R.id.edtfullname);
        EditText city = add.findViewById(R.id.city);
        // Focusing the name field must apply the white text and the focused background; the city
        // field is never focused and must keep a color other than white, so styling applied to
        // every field fails the last check.
        name.requestFocus();
        assertEquals(Color.WHITE, name.getCurrentTextColor());
        assertEquals(R.drawable.add_new_address_editext_onclick, shadowOf(name.getBackground()).getCreatedFromResId());
        assertNotEquals(Color.WHITE, city.getCurrentTextColor());
    }

    @Test
    public void orderPlaceContinuesShopping() {
        OrderPlace placed = start(OrderPlace.class);
        tap(placed, R.id.btncontinueshopping);
        assertStarted(placed, MainActivity.class);
    }
}
