package ch.ge.afc.ael.fo.teledeclaration.pp;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the ch.ge.afc.ael.fo.teledeclaration.pp package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _TeleverserDeclarationV3Response_QNAME = new QName("http://pp.teledeclaration.fo.ael.afc.ge.ch/", "televerserDeclarationV3Response");
    private final static QName _TeleverserDeclarationV3_QNAME = new QName("http://pp.teledeclaration.fo.ael.afc.ge.ch/", "televerserDeclarationV3");
    private final static QName _TeleverserDeclarationResponse_QNAME = new QName("http://pp.teledeclaration.fo.ael.afc.ge.ch/", "televerserDeclarationResponse");
    private final static QName _TeleVerser_QNAME = new QName("http://pp.teledeclaration.fo.ael.afc.ge.ch/", "TeleVerser");
    private final static QName _TeleVerserResponse_QNAME = new QName("http://pp.teledeclaration.fo.ael.afc.ge.ch/", "TeleVerserResponse");
    private final static QName _TeleverserDeclaration_QNAME = new QName("http://pp.teledeclaration.fo.ael.afc.ge.ch/", "televerserDeclaration");

    /**
     * Crée une nouvelle instance de la classe {@link TeleVerserResponse }
     * 
     */
    public TeleVerserResponse createTeleVerserResponse() {
        // The no-argument factories return bare instances that carry no element name. The
        // one-argument overloads further down attach the element name by wrapping a value in a
        // JAXBElement.
        return new TeleVerserResponse();
    }

    /**
     * Crée une nouvelle instance de la classe {@link TeleVerser }
     * 
     */
    public TeleVerser createTeleVerser() {
        return new TeleVerser();
    }

    /**
     * Crée une nouvelle instance de la classe {@link TeleverserDeclarationV3Response }
     * 
     */
    public TeleverserDeclarationV3Response createTeleverserDeclarationV3Response() {
        return new TeleverserDeclarationV3Response();
    }

    /**
     * Crée une nouvelle instance de la classe {@link TeleverserDeclarationResponse }
     * 
     */
    public TeleverserDeclarationResponse createTeleverserDeclarationResponse() {
        return new TeleverserDeclarationResponse();
    }

    /**
     * Crée une nouvelle instance de la classe {@link ResultatTeleversement }
     * 
     */
    public ResultatTeleversement createResultatTeleversement() {
        return new ResultatTeleversement();
    }

    /**
     * Crée une nouvelle instance de la classe {@link ResultatTeleDeclaration }
     * 
     */
    public ResultatTeleDeclaration createResultatTeleDeclaration() {
        return new ResultatTeleDeclaration();
    }

    /**
     * Crée une nouvelle instance de la classe {@link TeleverserDeclarationV3 }
     * 
     */
    public TeleverserDeclarationV3 createTeleverserDeclarationV3() {
        return new TeleverserDeclarationV3();
    }

    /**
     * Crée une nouvelle instance de la classe {@link TeleverserDeclaration }
     * 
     */
    public TeleverserDeclaration createTeleverserDeclaration() {
        return new TeleverserDeclaration();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link TeleverserDeclarationV3Response }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://pp.teledeclaration.fo.ael.afc.ge.ch/", name = "televerserDeclarationV3Response")
    public JAXBElement<TeleverserDeclarationV3Response> createTeleverserDeclarationV3Response(TeleverserDeclarationV3Response value) {
        // The null scope marks this as a global element declaration. The QName supplies the
        // element name used when the value is marshalled as a root element.
        return new JAXBElement<TeleverserDeclarationV3Response>(_TeleverserDeclarationV3Response_QNAME, TeleverserDeclarationV3Response.class, null, value);
    }

    /**
     * Crée une instance de {@link JAXBElement }{@code <}{@link TeleverserDeclarationV3 }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://pp.teledeclaration.fo.ael.afc.ge.ch/", name = "televerserDeclarationV3")
    public JAXBElement<TeleverserDeclarationV3> createTeleverserDeclarationV3(TeleverserDeclarationV3 value) {
        return new JAXBElement<TeleverserDeclarationV3>(_TeleverserDeclarationV3_QNAME, TeleverserDeclarationV3.class, null, value);
    }

    /**
     * Crée une instance de {@link JAXBElement }{@code <}{@link TeleverserDeclarationResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://pp.teledeclaration.fo.ael.afc.ge.ch/", name = "televerserDeclarationResponse")
    public JAXBElement<TeleverserDeclarationResponse> createTeleverserDeclarationResponse(TeleverserDeclarationResponse value) {
        return new JAXBElement<TeleverserDeclarationResponse>(_TeleverserDeclarationResponse_QNAME, TeleverserDeclarationResponse.class, null, value);
    }

    /**
     * Crée une instance de {@link JAXBElement }{@code <}{@link TeleVerser }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://pp.teledeclaration.fo.ael.afc.ge.ch/", name = "TeleVerser")
    public JAXBElement<TeleVerser> createTeleVerser(TeleVerser value) {
        // Unlike the televerserDeclaration family, this pair uses capitalised local names. Using a
        // QName from the wrong family produces an element name the schema does not declare.
        return new JAXBElement<TeleVerser>(_TeleVerser_QNAME, TeleVerser.class, null, value);
    }

    /**
     * Crée une instance de {@link JAXBElement }{@code <}{@link TeleVerserResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://pp.teledeclaration.fo.ael.afc.ge.ch/", name = "TeleVerserResponse")
    public JAXBElement<TeleVerserResponse> createTeleVerserResponse(TeleVerserResponse value) {
        return new JAXBElement<TeleVerserResponse>(_TeleVerserResponse_QNAME, TeleVerserResponse.class, null, value);
    }

    /**
     * Crée une instance de {@link JAXBElement }{@code <}{@link TeleverserDeclaration }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://pp.teledeclaration.fo.ael.afc.ge.ch/", name = "televerserDeclaration")
    public JAXBElement<TeleverserDeclaration> createTeleverserDeclaration(TeleverserDeclaration value) {
        return new JAXBElement<TeleverserDeclaration>(_TeleverserDeclaration_QNAME, TeleverserDeclaration.class, null, value);
    }

}
