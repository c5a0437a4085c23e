/*
 * Supplies the JAXB registry for the ews-service namespace: a JAXBContext built over this package
 * reads this @XmlRegistry class and its @XmlElementDecl methods to learn which global element
 * names map to which response types. Request objects of this package are made by plain no-argument
 * factory methods. Each response type, imported from the kursliste_service package, is wrapped in
 * a JAXBElement whose QName puts it in this class's namespace. The static QName constants are
 * shared and must spell the same local names as the matching annotations, so marshalling and
 * unmarshalling agree on each element.
 */
package ch.admin.estv.xmlns.ews._1_0_0.ews_service;

import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.CalcConvertibleResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.CalcIUPResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.CalcInstrumentResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.ExistsInstrumentReqResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.ExistsInstrumentResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.SearchCountryResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.SearchCurrencyResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.SearchDA1RateResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.SearchExchangeRateMonthlyResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.SearchExchangeRateResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.SearchExchangeRateYearEndResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.SearchInstrumentReqResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.SearchInstrumentResponse;
import ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service.SetInstrumentReqResponse;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.admin.estv.xmlns.ews._1_0_0.ews_service package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups ending the ch.admin.estv.xmlns.ews._1_0_0.ews_service package. 
 * 
 */

@XmlRegistry
public class ObjectFactory {

    /**
     * Namespaces
     */

    public final static String NAMESPACE_KURSLISTE_SERVICE = "http://xmlns.estv.admin.ch/ews/1.0.0/ews-service";

    /**
     * QNames
     */

    private final static QName _SearchInstrumentResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "searchInstrumentResponse");

    private final static QName _SearchDA1RateResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "searchDA1RateResponse");

    private final static QName _SearchExchangeRateResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "searchExchangeRateResponse");

    /**
     * Built once when the class loads and shared by every factory instance; QName is immutable, so
     * the sharing needs no locking.
     */
    private final static QName _CalcInstrumentResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "calcInstrumentResponse");

    private final static QName _CalcIUPResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "calcIUPResponse");

    private final static QName _SearchCountryResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "searchCountryResponse");

    private final static QName _ExistsInstrumentResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "existsInstrumentResponse");

    private final static QName _SearchCurrencyResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "searchCurrencyResponse");

    /**
     * The monthly and year-end exchange-rate elements have names distinct from
     * searchExchangeRateResponse, so each is bound to its own response class rather than to a
     * shared one.
     */
    private final static QName _SearchExchangeRateMonthlyResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "searchExchangeRateMonthlyResponse");

    private final static QName _SearchInstrumentReqResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "searchInstrumentReqResponse");

    /**
     * The Req names differ from their non-Req counterparts only by that infix; merging them by a
     * typo would bind two distinct response types to one element name.
     */
    private final static QName _ExistsInstrumentReqResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "existsInstrumentReqResponse");

    private final static QName _CalcConvertibleResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "calcConvertibleResponse");

    private final static QName _SearchExchangeRateYearEndResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "searchExchangeRateYearEndResponse");

    private final static QName _SetInstrumentReqResponse_QNAME = new QName(NAMESPACE_KURSLISTE_SERVICE, "setInstrumentReqResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.admin.estv.xmlns.ews._1_0_0.ews_service
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Each request factory takes no arguments and returns a fresh, empty instance on every call,
     * which the caller then fills in. The requests are returned bare rather than wrapped in
     * JAXBElement, so this factory supplies no element name for them.
     */
    public SearchDA1RateRequest createSearchDA1RateRequest() {
        return new SearchDA1RateRequest();
    }

    public SearchCurrencyRequest createSearchCurrencyRequest() {
        return new SearchCurrencyRequest();
    }

    public SearchExchangeRateMonthlyRequest createSearchExchangeRateMonthlyRequest() {
        return new SearchExchangeRateMonthlyRequest();
    }

    public SearchInstrumentRequest createSearchInstrumentRequest() {
        return new SearchInstrumentRequest();
    }

    public SearchExchangeRateRequest createSearchExchangeRateRequest() {
        return new SearchExchangeRateRequest();
    }

    public SearchInstrumentReqRequest createSearchInstrumentReqRequest() {
        return new SearchInstrumentReqRequest();
    }

    public ExistsInstrumentRequest createExistsInstrumentRequest() {
        return new ExistsInstrumentRequest();
    }

    public SetInstrumentReqRequest createSetInstrumentReqRequest() {
        return new SetInstrumentReqRequest();
    }

    public CalcIUPRequest createCalcIUPRequest() {
        return new CalcIUPRequest();
    }

    public CalcConvertibleRequest createCalcConvertibleRequest() {
        return new CalcConvertibleRequest();
    }

    public ExistsInstrumentReqRequest createExistsInstrumentReqRequest() {
        return new ExistsInstrumentReqRequest();
    }

    public CalcInstrumentRequest createCalcInstrumentRequest() {
        return new CalcInstrumentRequest();
    }

    public SearchExchangeRateYearEndRequest createSearchExchangeRateYearEndRequest() {
        return new SearchExchangeRateYearEndRequest();
    }

    /**
     * There are fourteen request factories and fourteen response QNames; each request kind above
     * has a response element of the same stem.
     */
    public SearchCountryRequest createSearchCountryRequest() {
        return new SearchCountryRequest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchInstrumentResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "searchInstrumentResponse")
    public JAXBElement<SearchInstrumentResponse> createSearchInstrumentResponse(SearchInstrumentResponse value) {
        // Wraps value under the ews-service QName. The declared type pins the wrapper to
        // SearchInstrumentResponse, and the null scope marks the element as global, matching the
        // unscoped @XmlElementDecl. The value is stored as passed, and a null value makes isNil()
        // true on the wrapper.
        return new JAXBElement<SearchInstrumentResponse>(_SearchInstrumentResponse_QNAME, SearchInstrumentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchDA1RateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "searchDA1RateResponse")
    public JAXBElement<SearchDA1RateResponse> createSearchDA1RateResponse(SearchDA1RateResponse value) {
        // The response class lives in the kursliste_service package, but the element it is written
        // as belongs to this factory's namespace, so its tag is searchDA1RateResponse in that
        // namespace whatever the class's own package.
        return new JAXBElement<SearchDA1RateResponse>(_SearchDA1RateResponse_QNAME, SearchDA1RateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchExchangeRateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "searchExchangeRateResponse")
    public JAXBElement<SearchExchangeRateResponse> createSearchExchangeRateResponse(SearchExchangeRateResponse value) {
        // Passing SearchExchangeRateResponse.class as the declared type keeps getDeclaredType()
        // consistent with the wrapper's generic parameter.
        return new JAXBElement<SearchExchangeRateResponse>(_SearchExchangeRateResponse_QNAME, SearchExchangeRateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CalcInstrumentResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "calcInstrumentResponse")
    public JAXBElement<CalcInstrumentResponse> createCalcInstrumentResponse(CalcInstrumentResponse value) {
        return new JAXBElement<CalcInstrumentResponse>(_CalcInstrumentResponse_QNAME, CalcInstrumentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CalcIUPResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "calcIUPResponse")
    public JAXBElement<CalcIUPResponse> createCalcIUPResponse(CalcIUPResponse value) {
        // Same pattern as the methods above: fixed QName, fixed declared type, global scope,
        // caller's value.
        return new JAXBElement<CalcIUPResponse>(_CalcIUPResponse_QNAME, CalcIUPResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchCountryResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "searchCountryResponse")
    public JAXBElement<SearchCountryResponse> createSearchCountryResponse(SearchCountryResponse value) {
        return new JAXBElement<SearchCountryResponse>(_SearchCountryResponse_QNAME, SearchCountryResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsInstrumentResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "existsInstrumentResponse")
    public JAXBElement<ExistsInstrumentResponse> createExistsInstrumentResponse(ExistsInstrumentResponse value) {
        // Every call makes a new wrapper; only the QName constant is shared between calls.
        return new JAXBElement<ExistsInstrumentResponse>(_ExistsInstrumentResponse_QNAME, ExistsInstrumentResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchCurrencyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "searchCurrencyResponse")
    public JAXBElement<SearchCurrencyResponse> createSearchCurrencyResponse(SearchCurrencyResponse value) {
        return new JAXBElement<SearchCurrencyResponse>(_SearchCurrencyResponse_QNAME, SearchCurrencyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchExchangeRateMonthlyResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "searchExchangeRateMonthlyResponse")
    public JAXBElement<SearchExchangeRateMonthlyResponse> createSearchExchangeRateMonthlyResponse(SearchExchangeRateMonthlyResponse value) {
        return new JAXBElement<SearchExchangeRateMonthlyResponse>(_SearchExchangeRateMonthlyResponse_QNAME, SearchExchangeRateMonthlyResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchInstrumentReqResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "searchInstrumentReqResponse")
    public JAXBElement<SearchInstrumentReqResponse> createSearchInstrumentReqResponse(SearchInstrumentReqResponse value) {
        return new JAXBElement<SearchInstrumentReqResponse>(_SearchInstrumentReqResponse_QNAME, SearchInstrumentReqResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ExistsInstrumentReqResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "existsInstrumentReqResponse")
    public JAXBElement<ExistsInstrumentReqResponse> createExistsInstrumentReqResponse(ExistsInstrumentReqResponse value) {
        // The ExistsInstrumentReqResponse_QNAME constant must be used here and not the non-Req
        // one, or this type would be written under the other element's tag.
        return new JAXBElement<ExistsInstrumentReqResponse>(_ExistsInstrumentReqResponse_QNAME, ExistsInstrumentReqResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link CalcConvertibleResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "calcConvertibleResponse")
    public JAXBElement<CalcConvertibleResponse> createCalcConvertibleResponse(CalcConvertibleResponse value) {
        return new JAXBElement<CalcConvertibleResponse>(_CalcConvertibleResponse_QNAME, CalcConvertibleResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SearchExchangeRateYearEndResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "searchExchangeRateYearEndResponse")
    public JAXBElement<SearchExchangeRateYearEndResponse> createSearchExchangeRateYearEndResponse(SearchExchangeRateYearEndResponse value) {
        // The year-end wrapper uses its own QName, so a reader can tell it from the monthly and
        // plain exchange-rate responses by its tag alone.
        return new JAXBElement<SearchExchangeRateYearEndResponse>(_SearchExchangeRateYearEndResponse_QNAME, SearchExchangeRateYearEndResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetInstrumentReqResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = NAMESPACE_KURSLISTE_SERVICE, name = "setInstrumentReqResponse")
    public JAXBElement<SetInstrumentReqResponse> createSetInstrumentReqResponse(SetInstrumentReqResponse value) {
        // Adding a response element means three edits kept in step: an import, a QName constant,
        // and an annotated factory method like this one whose annotation name equals the
        // constant's local part.
        return new JAXBElement<SetInstrumentReqResponse>(_SetInstrumentReqResponse_QNAME, SetInstrumentReqResponse.class, null, value);
    }

}
