/*
 * Shows the messenger the pickup or drop-off details of one delivery, chosen by the deliveryID and
 * selection request parameters. showPage loads a page class picked for the requesting device and
 * binds its setText and getElementComplete methods by reflection. It then either fills the error
 * text and returns at once, or copies the chosen stop's name, address and directions into the
 * page. A failed lookup calls showPage again with a message, so the caller gets an error page
 * instead of an exception.
 */
package com.melveza.airsent.presentation.messenger;

import com.melveza.airsent.presentation.AirSentPresentationException;
import com.melveza.airsent.presentation.DeviceBasePO;
import com.melveza.airsent.presentation.DeviceUtils;
import com.melveza.airsent.spec.delivery.Delivery;
import com.melveza.appserver.server.httpPresentation.HttpPresentationException;

import java.lang.reflect.Method;

import org.enhydra.xml.xmlc.XMLObject;
import org.w3c.dom.Element;

/**
 * The class that manages messenger pickup & dropoff details page over the course of the messenger
 * doing the delivery.  It's based on the deliveryID and selection 
 * parameters passed in the request.
 */
public class Details extends DeviceBasePO {
    private static final int AUTH_LEVEL = 0;

    @Override
    public int getRequiredAuthLevel() {
        return AUTH_LEVEL;
    }

    @Override
    public XMLObject handleDefault() throws HttpPresentationException {
        return showPage(null);
    }

    public XMLObject showPage(String errorMsg) throws HttpPresentationException {
        /* Declare these here so the compiler doesn't blow up when they don't get
           initialized on any of the code paths. */
        Class pageClass = null;
        Object page = null;
        Method setTextErrorText=null, setTextName=null, setTextAddress=null, setTextDirections=null;
        Method getElementComplete=null;

        try {
            // The class name comes from DeviceUtils.getPageName for this request, so one code path
            // can fill any page class with these method names, such as DetailsHTML, DetailsCHTML
            // or DetailsXML.
            pageClass= Class.forName(DeviceUtils.getPageName(myComms, 
                                     "com.melveza.airsent.presentation.messenger.Details"));
            page= myComms.xmlcFactory.create(pageClass);
            Class[] argTypeArr = {String.class};
            setTextErrorText= pageClass.getMethod("setTextErrorText", argTypeArr);
            setTextName= pageClass.getMethod("setTextName", argTypeArr);
            setTextAddress= pageClass.getMethod("setTextAddress", argTypeArr);
            setTextDirections= pageClass.getMethod("setTextDirections", argTypeArr);
            // A null argument-type array finds the no-argument getter; a missing class or method
            // here ends the request with AirSentPresentationException.
            getElementComplete= pageClass.getMethod("getElementComplete",null);
        }
        catch (Exception e) {
            throw new AirSentPresentationException("System error showing page", e);
        }

        try {
            // An explicit errorMsg wins; only when it is null is the session message from
            // getAndClearUserMessage assigned to errorMsg, so the catch below sees it too.
            if (null != errorMsg || null != (errorMsg = getSessionData().getAndClearUserMessage())) {
                setTextErrorText.invoke(page, errorMsg);
                return (XMLObject) page;
            }
            else {
                setTextErrorText.invoke(page, "");
            }
        }
        catch (Exception e) {
            // Ignore anything that happens with this -- it's not a big deal, unless it was an
            // error page, which must not go on to the delivery.
            if (null != errorMsg) {
                throw new AirSentPresentationException("System error showing page", e);
            }
        }	

        String pageSelection = myComms.request.getParameter("selection");
        String deliveryID = myComms.request.getParameter("deliveryID");

        String name = null, address =null, directions=null;
        Delivery delivery = null;
        try {
            // A null result is answered by calling showPage with a message; that call returns from
            // the error branch above, so it recurses only one level.
            if ((delivery = getApplication().getHomeManager().getDeliveryManager().findByHandle(deliveryID)) == null) {
                return showPage("Could not find delivery");
            }
            else if (pageSelection == null) {
                return showPage("Error in pickup or delivery");
            }
            // fill in name, address, directions
            else if (pageSelection.equals("pickup")) {
                name = delivery.getPickUp().getName();
                address = delivery.getPickUp().getStreet1();
                directions = delivery.getPickUp().getDirections();
            }
            else {
                name = delivery.getDropOff().getName();
                address = delivery.getDropOff().getStreet1();
                directions = delivery.getDropOff().getDirections();
            }

            // After filling the three texts, the Complete link's href gets the same delivery and
            // selection, e.g. handle 42 with pickup gives
            // Display.po?event=complete&deliveryID=42&selection=pickup.
            setTextName.invoke(page, name);
            setTextAddress.invoke(page, address);
            setTextDirections.invoke(page, directions);

            ((Element) getElementComplete.invoke(page, null)).
                getAttributeNode("href").setValue("Display.po" + "?"
                + "event" + "="  + "complete"
                + "&" + "deliveryID" + "=" + delivery.getHandle()
                + "&" + "selection" + "=" + pageSelection);
        }
        catch (Exception e) {
            throw new AirSentPresentationException("System error showing page", e);  
        }	

        // Reached only on the success path; error pages return earlier and skip this step.
        DeviceUtils.setURLTimeStamp((XMLObject)page);
        return (XMLObject)page;
    }

}
