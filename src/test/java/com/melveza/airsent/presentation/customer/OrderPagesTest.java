/*
 * Checks the generated order-step pages. Each setText call must put its text inside the element
 * with that id in the written HTML. Building step 1 from a document whose pickupname element is a
 * textarea must fail with an XMLCRuntimeException caused by an IllegalArgumentException.
 */
package com.melveza.airsent.presentation.customer;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.regex.Pattern;

import org.apache.html.dom.HTMLDocumentImpl;
import org.enhydra.xml.xmlc.XMLCRuntimeException;
import org.enhydra.xml.xmlc.deferredparsing.DocumentLoader;
import org.junit.Test;
import org.w3c.dom.Element;

public class OrderPagesTest {

  @Test
  public void eachOrderStepIsWrittenWithItsTexts() {
    OrderStep1HTML step1 = new OrderStep1HTML();
    step1.setTextErrorText("Name missing");
    step1.setTextOrderHeader("New order");
    // The order number is set as text, so "1042" appears in the page as written.
    step1.setTextOrdernumber("1042");
    step1.setTextPickupdirections("Back door");
    assertCarries(step1.toDocument(), "ErrorText", "Name missing", "OrderHeader", "New order",
        "Ordernumber", "1042", "pickupdirections", "Back door");

    OrderStep2HTML step2 = new OrderStep2HTML();
    step2.setTextErrorText("Phone missing");
    step2.setTextOrderHeader("Drop-off");
    step2.setTextOrdernumber("1043");
    step2.setTextDropoffdirections("Reception");
    assertCarries(step2.toDocument(), "ErrorText", "Phone missing", "OrderHeader", "Drop-off",
        "Ordernumber", "1043", "dropoffdirections", "Reception");

    OrderStep3HTML step3 = new OrderStep3HTML();
    step3.setTextErrorText("Size missing");
    step3.setTextDescription("Two boxes");
    assertCarries(step3.toDocument(), "ErrorText", "Size missing", "description", "Two boxes");
  }

  @Test
  public void anElementOfTheWrongTypeEndsInXMLCRuntimeException() {
    // The loader replaces the page's own template with a document holding only a textarea with id
    // pickupname, so the constructor binds against that.
    DocumentLoader textareaForInput = pageClass -> {
      HTMLDocumentImpl document = new HTMLDocumentImpl();
      Element textarea = document.createElement("textarea");
      textarea.setAttribute("id", "pickupname");
      document.getBody().appendChild(textarea);
      return document;
    };
    try {
      new OrderStep1HTML(textareaForInput);
      fail("a textarea can't be bound to the pickupname input field");
    } catch (XMLCRuntimeException e) {
      assertTrue(e.getCause() instanceof IllegalArgumentException);
    }
  }

  /**
   * idsAndTexts alternate id and text. For "ErrorText", "Name missing" the pattern matches
   * id="ErrorText" with any further attributes, then >Name missing</. The text is quoted, so
   * characters such as & or ? match literally; the id is not quoted, so ids must hold no regex
   * characters. A list of odd length would index past its end.
   */
  private static void assertCarries(String html, String... idsAndTexts) {
    for (int i = 0; i < idsAndTexts.length; i += 2) {
      String element =
          "id=\"" + idsAndTexts[i] + "\"[^>]*>" + Pattern.quote(idsAndTexts[i + 1]) + "</";
      assertTrue(html, Pattern.compile(element).matcher(html).find());
    }
  }
}
