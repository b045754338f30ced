package com.zalnonia.passenger.wallet;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.zalnonia.passenger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The add-card screen's card fields: the number shows in groups of four and is read back as
 * digits with its network; the expiry reads as month and four-digit year.
 */
@RunWith(RobolectricTestRunner.class)
public class CardFieldsTest {

    @Test
    public void cardNumberAndExpiryAreReadFromWhatIsTyped() {
        View screen = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
                .inflate(R.layout.activity_add_card, null);
        CreditCardEditText number = (CreditCardEditText) screen.findViewById(R.id.cardNoEditText);
        ExpiryDateEditText expiry = (ExpiryDateEditText) screen.findViewById(R.id.cardExpDateEditText);

        number.append("5555555555554444");
        expiry.append("0729");

        assertEquals("5555 5555 5555 4444", number.getText().toString());
        assertEquals("5555555555554444", number.getCreditCardNum());
        assertEquals("mastercard", number.getCardType());
        assertEquals(7, expiry.getMonth());
        assertEquals(2029, expiry.getYear());

        // A number longer than sixteen digits is cut at the field's length.
        number.append("12");
        assertEquals(number.getMaxLength(), number.length());
    }
}
