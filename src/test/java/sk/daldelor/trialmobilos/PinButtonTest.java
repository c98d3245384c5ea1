/*
 * Builds a PinButton directly from a Robolectric attribute set and checks that its custom pin
 * attribute becomes the pin value, and that the value is 0 when the attribute is absent.
 */
package sk.daldelor.trialmobilos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.Robolectric;

import sk.daldelor.trialmobilos.helper.PinButton;

/** Job 18: a PinButton inflated with a pin value carries it. */
public class PinButtonTest extends AppTestBase {

    @Test
    public void pinButtonCarriesThePinGivenInItsLayout() {
        PinButton button = new PinButton(app(), Robolectric.buildAttributeSet().addAttribute(R.attr.pin, "7").build());
        assertEquals(7, button.getPinValue());
        assertEquals(0, new PinButton(app(), Robolectric.buildAttributeSet().build()).getPinValue());
    }
}
