/*
 * Builds each of the three device versions of the details page through XMLCFactory. Calling their
 * setters by reflection lets one loop cover all three classes. Each page gets four texts and an
 * href on its Complete element, and the test checks that the written document carries them.
 */
package com.melveza.airsent.presentation.messenger;

import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.enhydra.xml.xmlc.XMLCFactory;
import org.enhydra.xml.xmlc.XMLObject;
import org.junit.Test;
import org.w3c.dom.Element;

public class DetailsPagesTest {

  @Test
  public void eachDeviceKindBuildsAndTakesItsTexts() throws Exception {
    for (Class<?> kind : new Class<?>[] {DetailsHTML.class, DetailsCHTML.class, DetailsXML.class}) {
      XMLObject page = new XMLCFactory().create(kind);
      for (String id : new String[] {"ErrorText", "Name", "Address", "Directions"}) {
        // Each text is its id plus " text", e.g. "Name text", which the regex below looks for
        // inside the element with that id.
        kind.getMethod("setText" + id, String.class).invoke(page, id + " text");
      }
      Element complete = (Element) kind.getMethod("getElementComplete").invoke(page);
      // The href is set through its attribute node; the check below uses contains because the
      // value holds a literal ?.
      complete.getAttributeNode("href").setValue("Display.po?event=complete");

      String written = page.toDocument();
      for (String id : new String[] {"ErrorText", "Name", "Address", "Directions"}) {
        String element = "id=\"" + id + "\"[^>]*>" + id + " text</";
        assertTrue(written, Pattern.compile(element).matcher(written).find());
      }
      assertTrue(written, written.contains("href=\"Display.po?event=complete\""));
    }
  }
}
