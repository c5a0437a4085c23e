/*
 * Gives client code a JAX-WS Service for the EwsService WSDL and hands out Ews proxies bound to
 * the EwsSoap11 port. The WSDL location is parsed once when the class loads; the no-argument
 * constructor uses it, while the other constructors take a caller-supplied location and,
 * optionally, a different service QName.
 */
package ch.admin.estv.xmlns.ictax._1_0_0.ews_service;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EwsService", 
                  wsdlLocation = "file:/home/developer/projects/getax-pp/getax-pp-generated/src/main/resources/xml/ews.wsdl",
                  targetNamespace = "http://xmlns.estv.admin.ch/ictax/1.0.0/ews-service") 
public class EwsService
    extends Service
{

    public final static URL WSDL_LOCATION;
    public final static QName SERVICE = new QName("http://xmlns.estv.admin.ch/ictax/1.0.0/ews-service", "EwsService");
    public final static QName EwsSoap11 = new QName("http://xmlns.estv.admin.ch/ictax/1.0.0/ews-service", "EwsSoap11");

    static {
        URL url = null;
        try {
            url = new URL("file:/home/developer/projects/getax-pp/getax-pp-generated/src/main/resources/xml/ews.wsdl");
        } catch (MalformedURLException ex) {
            // A malformed location is only logged, so WSDL_LOCATION stays null and the no-argument
            // constructor passes null on to Service.
            Logger.getLogger(EwsService.class.getName())
                    .log(Level.INFO, "Can not initialize the default wsdl from {0}", "file:/home/developer/projects/getax-pp/getax-pp-generated/src/main/resources/xml/ews.wsdl");
        }
        WSDL_LOCATION = url;
    }

    public EwsService(URL wsdlLocation) {
        super(wsdlLocation, SERVICE);
    }

    /**
     * A caller pointing at another WSDL must give a service QName that exists in it, since Service
     * resolves ports against that name.
     */
    public EwsService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public EwsService() {
        super(WSDL_LOCATION, SERVICE);
    }

    /**
     * 
     * @return
     *     returns Ews
     */
    @WebEndpoint(name = "EwsSoap11")
    public Ews getEwsSoap11() {
        // Each call asks Service for a proxy of the Ews interface for the EwsSoap11 port QName;
        // the features variant applies the given WebServiceFeature settings to that proxy.
        return super.getPort(EwsSoap11, Ews.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns Ews
     */
    @WebEndpoint(name = "EwsSoap11")
    public Ews getEwsSoap11(WebServiceFeature... features) {
        return super.getPort(EwsSoap11, Ews.class, features);
    }

}
