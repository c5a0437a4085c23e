/*
 * Registers the kursliste-service binding classes with JAXB and offers two kinds of helper:
 * no-argument methods, each returning a fresh empty instance of one bound class, and one-argument
 * methods marked @XmlElementDecl that wrap a value in a JAXBElement under a fixed element name. A
 * JAXB context built for this package reads the registry to learn the classes and the global
 * elements; marshalling a wrapped value writes that element, and unmarshalling such an element
 * yields a JAXBElement around the matching type. The only shared state is the static final QName
 * constants, each read by one wrapper; factory instances hold no fields.
 */
package ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {
    private final static QName _SearchDA1RateRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchDA1RateRequest");
    private final static QName _CalcConvertibleRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "calcConvertibleRequest");
    /**
     * The names form request/response pairs: every local name ending in Request has a partner with
     * the same stem ending in Response, such as searchCountryRequest with searchCountryResponse,
     * and the list order has no effect on binding.
     */
    private final static QName _SearchExchangeRateResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchExchangeRateResponse");
    private final static QName _SearchCountryRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchCountryRequest");
    private final static QName _SearchCurrencyRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchCurrencyRequest");
    private final static QName _SearchDA1RateResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchDA1RateResponse");
    private final static QName _CalcInstrumentRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "calcInstrumentRequest");
    private final static QName _SearchInstrumentResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchInstrumentResponse");
    private final static QName _ExistsInstrumentRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "existsInstrumentRequest");
    private final static QName _SearchExchangeRateRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchExchangeRateRequest");
    private final static QName _SetInstrumentReqRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "setInstrumentReqRequest");
    private final static QName _SearchExchangeRateYearEndResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchExchangeRateYearEndResponse");
    private final static QName _SetInstrumentReqResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "setInstrumentReqResponse");
    private final static QName _ExistsInstrumentReqResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "existsInstrumentReqResponse");
    private final static QName _CalcConvertibleResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "calcConvertibleResponse");
    private final static QName _SearchInstrumentRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchInstrumentRequest");
    private final static QName _SearchExchangeRateMonthlyRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchExchangeRateMonthlyRequest");
    private final static QName _SearchInstrumentReqResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchInstrumentReqResponse");
    private final static QName _ExistsInstrumentReqRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "existsInstrumentReqRequest");
    private final static QName _SearchExchangeRateMonthlyResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchExchangeRateMonthlyResponse");
    private final static QName _ExistsInstrumentResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "existsInstrumentResponse");
    private final static QName _CalcIUPRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "calcIUPRequest");
    private final static QName _SearchCurrencyResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchCurrencyResponse");
    private final static QName _SearchExchangeRateYearEndRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchExchangeRateYearEndRequest");
    private final static QName _CalcInstrumentResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "calcInstrumentResponse");
    private final static QName _CalcIUPResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "calcIUPResponse");
    private final static QName _SearchCountryResponse_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchCountryResponse");
    private final static QName _SearchInstrumentReqRequest_QNAME = new QName("http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", "searchInstrumentReqRequest");

    /**
     * Each no-argument factory builds a new object on every call and caches nothing, so two calls
     * never share an instance and the caller owns the result. The object starts with whatever its
     * own constructor sets, and the caller fills it before wrapping or marshalling it.
     */
    public SearchInstrumentRequestItem createSearchInstrumentRequestItem() {
        return new SearchInstrumentRequestItem();
    }

    /**
     * Item classes such as this one get a plain factory next to the request and response classes,
     * but no QName constant or wrapper exists for them, so this registry cannot turn them into
     * root elements.
     */
    public SearchCurrencyRequestItem createSearchCurrencyRequestItem() {
        return new SearchCurrencyRequestItem();
    }

    /**
     * InstrumentRequest, unlike the ...Request classes that own a QName constant above, has no
     * element declaration in this registry, so despite its name it gets only a bare constructor
     * and is not one of the wrapped root types.
     */
    public InstrumentRequest createInstrumentRequest() {
        return new InstrumentRequest();
    }

    public InstrumentResponse createInstrumentResponse() {
        return new InstrumentResponse();
    }

    /**
     * This method name is overloaded further down: the no-argument form here builds a bare
     * SearchExchangeRateRequest, while createSearchExchangeRateRequest(value) wraps one as a root
     * element. Java picks between them by argument count, so calling this form never returns a
     * JAXBElement.
     */
    public SearchExchangeRateRequest createSearchExchangeRateRequest() {
        return new SearchExchangeRateRequest();
    }

    public SearchInstrumentReqRequest createSearchInstrumentReqRequest() {
        return new SearchInstrumentReqRequest();
    }

    /**
     * ContactPerson, LangText, Payment, Discount and the other value types like them appear only
     * as plain factories; the registry makes the context bind them but gives none of them an
     * element of its own.
     */
    public ContactPerson createContactPerson() {
        return new ContactPerson();
    }

    public LangText createLangText() {
        return new LangText();
    }

    public Payment createPayment() {
        return new Payment();
    }

    public CalcIUPRequestItem createCalcIUPRequestItem() {
        return new CalcIUPRequestItem();
    }

    public InstrumentReq createInstrumentReq() {
        return new InstrumentReq();
    }

    public ExistsInstrumentResponseItem createExistsInstrumentResponseItem() {
        return new ExistsInstrumentResponseItem();
    }

    public Discount createDiscount() {
        return new Discount();
    }

    /**
     * BondFloorPricingResponse and BondFloorPricingRequest are in the same position as
     * InstrumentRequest: there is no QName constant and no wrapper for either, so this factory
     * does not offer them as root elements.
     */
    public BondFloorPricingResponse createBondFloorPricingResponse() {
        return new BondFloorPricingResponse();
    }

    public BondFloorPricingRequest createBondFloorPricingRequest() {
        return new BondFloorPricingRequest();
    }

    /**
     * ExistsInstrumentReqRequest and ExistsInstrumentRequest are separate classes bound to
     * separate elements, existsInstrumentReqRequest and existsInstrumentRequest; each factory
     * returns its exact class, so assigning the result to a variable of the other type does not
     * compile.
     */
    public ExistsInstrumentReqRequest createExistsInstrumentReqRequest() {
        return new ExistsInstrumentReqRequest();
    }

    public ExistsInstrumentResponse createExistsInstrumentResponse() {
        return new ExistsInstrumentResponse();
    }

    public CalcConvertibleRequestItem createCalcConvertibleRequestItem() {
        return new CalcConvertibleRequestItem();
    }

    public SearchExchangeRateMonthlyRequest createSearchExchangeRateMonthlyRequest() {
        return new SearchExchangeRateMonthlyRequest();
    }

    public SearchCountryResponse createSearchCountryResponse() {
        return new SearchCountryResponse();
    }

    public SearchInstrumentReqRequestItem createSearchInstrumentReqRequestItem() {
        return new SearchInstrumentReqRequestItem();
    }

    public CalcInstrumentResponseItem createCalcInstrumentResponseItem() {
        return new CalcInstrumentResponseItem();
    }

    public InstrumentReqAttachment createInstrumentReqAttachment() {
        return new InstrumentReqAttachment();
    }

    public ExistsInstrumentRequestItem createExistsInstrumentRequestItem() {
        return new ExistsInstrumentRequestItem();
    }

    public SearchCurrencyRequest createSearchCurrencyRequest() {
        return new SearchCurrencyRequest();
    }

    public CalcInstrumentRequestItem createCalcInstrumentRequestItem() {
        return new CalcInstrumentRequestItem();
    }

    public CalcInstrumentResponse createCalcInstrumentResponse() {
        return new CalcInstrumentResponse();
    }

    public SearchExchangeRateYearEndResponse createSearchExchangeRateYearEndResponse() {
        return new SearchExchangeRateYearEndResponse();
    }

    public SearchExchangeRateMonthlyRequestItem createSearchExchangeRateMonthlyRequestItem() {
        return new SearchExchangeRateMonthlyRequestItem();
    }

    public InstrumentReqMessage createInstrumentReqMessage() {
        return new InstrumentReqMessage();
    }

    public SearchCountryRequestItem createSearchCountryRequestItem() {
        return new SearchCountryRequestItem();
    }

    public SearchExchangeRateMonthlyResponse createSearchExchangeRateMonthlyResponse() {
        return new SearchExchangeRateMonthlyResponse();
    }

    /**
     * A caller typically uses both forms in turn: createCalcInstrumentRequest() gives an empty
     * CalcInstrumentRequest, the caller fills it, then createCalcInstrumentRequest(req) wraps it
     * as calcInstrumentRequest for a Marshaller.
     */
    public CalcInstrumentRequest createCalcInstrumentRequest() {
        return new CalcInstrumentRequest();
    }

    public CalcConvertibleResponse createCalcConvertibleResponse() {
        return new CalcConvertibleResponse();
    }

    public SearchExchangeRateYearEndRequest createSearchExchangeRateYearEndRequest() {
        return new SearchExchangeRateYearEndRequest();
    }

    public CalcIUPResponseItem createCalcIUPResponseItem() {
        return new CalcIUPResponseItem();
    }

    public SearchInstrumentReqResponse createSearchInstrumentReqResponse() {
        return new SearchInstrumentReqResponse();
    }

    public SearchDA1RateRequest createSearchDA1RateRequest() {
        return new SearchDA1RateRequest();
    }

    public SearchExchangeRateResponse createSearchExchangeRateResponse() {
        return new SearchExchangeRateResponse();
    }

    public ExistsInstrumentRequest createExistsInstrumentRequest() {
        return new ExistsInstrumentRequest();
    }

    public CalcIUPRequest createCalcIUPRequest() {
        return new CalcIUPRequest();
    }

    public DifferentialBondFloor createDifferentialBondFloor() {
        return new DifferentialBondFloor();
    }

    public SearchExchangeRateRequestItem createSearchExchangeRateRequestItem() {
        return new SearchExchangeRateRequestItem();
    }

    public SearchCountryRequest createSearchCountryRequest() {
        return new SearchCountryRequest();
    }

    public SetInstrumentReqRequest createSetInstrumentReqRequest() {
        return new SetInstrumentReqRequest();
    }

    public SearchInstrumentRequest createSearchInstrumentRequest() {
        return new SearchInstrumentRequest();
    }

    public TaxValue createTaxValue() {
        return new TaxValue();
    }

    public SearchDA1RateResponse createSearchDA1RateResponse() {
        return new SearchDA1RateResponse();
    }

    public SetInstrumentReqResponse createSetInstrumentReqResponse() {
        return new SetInstrumentReqResponse();
    }

    public SearchInstrumentResponse createSearchInstrumentResponse() {
        return new SearchInstrumentResponse();
    }

    public CalcConvertibleRequest createCalcConvertibleRequest() {
        return new CalcConvertibleRequest();
    }

    public DifferentialRate createDifferentialRate() {
        return new DifferentialRate();
    }

    public ConvertibleBondFloor createConvertibleBondFloor() {
        return new ConvertibleBondFloor();
    }

    public SearchCurrencyResponse createSearchCurrencyResponse() {
        return new SearchCurrencyResponse();
    }

    public SearchExchangeRateYearEndRequestItem createSearchExchangeRateYearEndRequestItem() {
        return new SearchExchangeRateYearEndRequestItem();
    }

    public ExistsInstrumentReqResponse createExistsInstrumentReqResponse() {
        return new ExistsInstrumentReqResponse();
    }

    public CalcIUPResponse createCalcIUPResponse() {
        return new CalcIUPResponse();
    }

    public SearchDA1RateRequestItem createSearchDA1RateRequestItem() {
        return new SearchDA1RateRequestItem();
    }

    public Remark createRemark() {
        return new Remark();
    }

    /**
     * The plain factories end here. JAXB finds them by reflection and reads their return types,
     * not their position, so their order has no meaning and a new one can go anywhere in this
     * group.
     */
    public CalcConvertibleResponseItem createCalcConvertibleResponseItem() {
        return new CalcConvertibleResponseItem();
    }

    /**
     * Wraps value as the global element searchDA1RateRequest, so a Marshaller can write it at the
     * document root, and an Unmarshaller that meets this element at the root returns a JAXBElement
     * whose getValue() is a SearchDA1RateRequest.
     */
    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchDA1RateRequest")
    public JAXBElement<SearchDA1RateRequest> createSearchDA1RateRequest(SearchDA1RateRequest value) {
        // The third argument is the scope; null makes JAXBElement record the global scope, which
        // matches a top-level @XmlElementDecl with no scope attribute. The declared type is the
        // exact class, so getDeclaredType() on the result returns SearchDA1RateRequest.class.
        return new JAXBElement<SearchDA1RateRequest>(_SearchDA1RateRequest_QNAME, SearchDA1RateRequest.class, null, value);
    }

    /**
     * A null value is not rejected here: the wrapper is still built, and isNil() on the result
     * then reports true, so a caller who needs a filled calcConvertibleRequest checks the value
     * before wrapping it.
     */
    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "calcConvertibleRequest")
    public JAXBElement<CalcConvertibleRequest> createCalcConvertibleRequest(CalcConvertibleRequest value) {
        return new JAXBElement<CalcConvertibleRequest>(_CalcConvertibleRequest_QNAME, CalcConvertibleRequest.class, null, value);
    }

    /**
     * On the reading side, an Unmarshaller that finds searchExchangeRateResponse at the root hands
     * back this kind of wrapper, and its getValue() yields the SearchExchangeRateResponse that the
     * response classes' own mapping filled.
     */
    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchExchangeRateResponse")
    public JAXBElement<SearchExchangeRateResponse> createSearchExchangeRateResponse(SearchExchangeRateResponse value) {
        return new JAXBElement<SearchExchangeRateResponse>(_SearchExchangeRateResponse_QNAME, SearchExchangeRateResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchCountryRequest")
    public JAXBElement<SearchCountryRequest> createSearchCountryRequest(SearchCountryRequest value) {
        return new JAXBElement<SearchCountryRequest>(_SearchCountryRequest_QNAME, SearchCountryRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchCurrencyRequest")
    public JAXBElement<SearchCurrencyRequest> createSearchCurrencyRequest(SearchCurrencyRequest value) {
        return new JAXBElement<SearchCurrencyRequest>(_SearchCurrencyRequest_QNAME, SearchCurrencyRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchDA1RateResponse")
    public JAXBElement<SearchDA1RateResponse> createSearchDA1RateResponse(SearchDA1RateResponse value) {
        return new JAXBElement<SearchDA1RateResponse>(_SearchDA1RateResponse_QNAME, SearchDA1RateResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "calcInstrumentRequest")
    public JAXBElement<CalcInstrumentRequest> createCalcInstrumentRequest(CalcInstrumentRequest value) {
        return new JAXBElement<CalcInstrumentRequest>(_CalcInstrumentRequest_QNAME, CalcInstrumentRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchInstrumentResponse")
    public JAXBElement<SearchInstrumentResponse> createSearchInstrumentResponse(SearchInstrumentResponse value) {
        return new JAXBElement<SearchInstrumentResponse>(_SearchInstrumentResponse_QNAME, SearchInstrumentResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "existsInstrumentRequest")
    public JAXBElement<ExistsInstrumentRequest> createExistsInstrumentRequest(ExistsInstrumentRequest value) {
        return new JAXBElement<ExistsInstrumentRequest>(_ExistsInstrumentRequest_QNAME, ExistsInstrumentRequest.class, null, value);
    }

    /**
     * The three exchange-rate lookups are separate elements, searchExchangeRateRequest,
     * searchExchangeRateMonthlyRequest and searchExchangeRateYearEndRequest, each with its own
     * wrapper, so the element written depends only on which method wraps the value and not on any
     * field inside it.
     */
    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchExchangeRateRequest")
    public JAXBElement<SearchExchangeRateRequest> createSearchExchangeRateRequest(SearchExchangeRateRequest value) {
        return new JAXBElement<SearchExchangeRateRequest>(_SearchExchangeRateRequest_QNAME, SearchExchangeRateRequest.class, null, value);
    }

    /**
     * A set request and its response use different names with the same stem,
     * setInstrumentReqRequest and setInstrumentReqResponse; passing a response object here does
     * not compile, because the parameter type is fixed to SetInstrumentReqRequest.
     */
    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "setInstrumentReqRequest")
    public JAXBElement<SetInstrumentReqRequest> createSetInstrumentReqRequest(SetInstrumentReqRequest value) {
        return new JAXBElement<SetInstrumentReqRequest>(_SetInstrumentReqRequest_QNAME, SetInstrumentReqRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchExchangeRateYearEndResponse")
    public JAXBElement<SearchExchangeRateYearEndResponse> createSearchExchangeRateYearEndResponse(SearchExchangeRateYearEndResponse value) {
        return new JAXBElement<SearchExchangeRateYearEndResponse>(_SearchExchangeRateYearEndResponse_QNAME, SearchExchangeRateYearEndResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "setInstrumentReqResponse")
    public JAXBElement<SetInstrumentReqResponse> createSetInstrumentReqResponse(SetInstrumentReqResponse value) {
        return new JAXBElement<SetInstrumentReqResponse>(_SetInstrumentReqResponse_QNAME, SetInstrumentReqResponse.class, null, value);
    }

    /**
     * existsInstrumentReqResponse and existsInstrumentResponse are distinct elements with distinct
     * classes; after unmarshalling, getName() on the wrapper returns the QName that tells them
     * apart, such as _ExistsInstrumentReqResponse_QNAME for this one.
     */
    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "existsInstrumentReqResponse")
    public JAXBElement<ExistsInstrumentReqResponse> createExistsInstrumentReqResponse(ExistsInstrumentReqResponse value) {
        return new JAXBElement<ExistsInstrumentReqResponse>(_ExistsInstrumentReqResponse_QNAME, ExistsInstrumentReqResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "calcConvertibleResponse")
    public JAXBElement<CalcConvertibleResponse> createCalcConvertibleResponse(CalcConvertibleResponse value) {
        return new JAXBElement<CalcConvertibleResponse>(_CalcConvertibleResponse_QNAME, CalcConvertibleResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchInstrumentRequest")
    public JAXBElement<SearchInstrumentRequest> createSearchInstrumentRequest(SearchInstrumentRequest value) {
        return new JAXBElement<SearchInstrumentRequest>(_SearchInstrumentRequest_QNAME, SearchInstrumentRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchExchangeRateMonthlyRequest")
    public JAXBElement<SearchExchangeRateMonthlyRequest> createSearchExchangeRateMonthlyRequest(SearchExchangeRateMonthlyRequest value) {
        return new JAXBElement<SearchExchangeRateMonthlyRequest>(_SearchExchangeRateMonthlyRequest_QNAME, SearchExchangeRateMonthlyRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchInstrumentReqResponse")
    public JAXBElement<SearchInstrumentReqResponse> createSearchInstrumentReqResponse(SearchInstrumentReqResponse value) {
        return new JAXBElement<SearchInstrumentReqResponse>(_SearchInstrumentReqResponse_QNAME, SearchInstrumentReqResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "existsInstrumentReqRequest")
    public JAXBElement<ExistsInstrumentReqRequest> createExistsInstrumentReqRequest(ExistsInstrumentReqRequest value) {
        return new JAXBElement<ExistsInstrumentReqRequest>(_ExistsInstrumentReqRequest_QNAME, ExistsInstrumentReqRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchExchangeRateMonthlyResponse")
    public JAXBElement<SearchExchangeRateMonthlyResponse> createSearchExchangeRateMonthlyResponse(SearchExchangeRateMonthlyResponse value) {
        return new JAXBElement<SearchExchangeRateMonthlyResponse>(_SearchExchangeRateMonthlyResponse_QNAME, SearchExchangeRateMonthlyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "existsInstrumentResponse")
    public JAXBElement<ExistsInstrumentResponse> createExistsInstrumentResponse(ExistsInstrumentResponse value) {
        return new JAXBElement<ExistsInstrumentResponse>(_ExistsInstrumentResponse_QNAME, ExistsInstrumentResponse.class, null, value);
    }

    /**
     * The IUP request and response follow the same pattern as the other calculation pairs:
     * calcIUPRequest wraps a CalcIUPRequest on the way out, and calcIUPResponse, declared below,
     * is the element that unwraps to a CalcIUPResponse.
     */
    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "calcIUPRequest")
    public JAXBElement<CalcIUPRequest> createCalcIUPRequest(CalcIUPRequest value) {
        return new JAXBElement<CalcIUPRequest>(_CalcIUPRequest_QNAME, CalcIUPRequest.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchCurrencyResponse")
    public JAXBElement<SearchCurrencyResponse> createSearchCurrencyResponse(SearchCurrencyResponse value) {
        return new JAXBElement<SearchCurrencyResponse>(_SearchCurrencyResponse_QNAME, SearchCurrencyResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchExchangeRateYearEndRequest")
    public JAXBElement<SearchExchangeRateYearEndRequest> createSearchExchangeRateYearEndRequest(SearchExchangeRateYearEndRequest value) {
        return new JAXBElement<SearchExchangeRateYearEndRequest>(_SearchExchangeRateYearEndRequest_QNAME, SearchExchangeRateYearEndRequest.class, null, value);
    }

    /**
     * Each wrapper makes a new JAXBElement on every call and keeps no reference to it, so changing
     * the name or nil flag of one returned wrapper never affects another wrapper.
     */
    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "calcInstrumentResponse")
    public JAXBElement<CalcInstrumentResponse> createCalcInstrumentResponse(CalcInstrumentResponse value) {
        return new JAXBElement<CalcInstrumentResponse>(_CalcInstrumentResponse_QNAME, CalcInstrumentResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "calcIUPResponse")
    public JAXBElement<CalcIUPResponse> createCalcIUPResponse(CalcIUPResponse value) {
        return new JAXBElement<CalcIUPResponse>(_CalcIUPResponse_QNAME, CalcIUPResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchCountryResponse")
    public JAXBElement<SearchCountryResponse> createSearchCountryResponse(SearchCountryResponse value) {
        return new JAXBElement<SearchCountryResponse>(_SearchCountryResponse_QNAME, SearchCountryResponse.class, null, value);
    }

    @XmlElementDecl(namespace = "http://xmlns.estv.admin.ch/ictax/1.2.0/kursliste-service", name = "searchInstrumentReqRequest")
    public JAXBElement<SearchInstrumentReqRequest> createSearchInstrumentReqRequest(SearchInstrumentReqRequest value) {
        return new JAXBElement<SearchInstrumentReqRequest>(_SearchInstrumentReqRequest_QNAME, SearchInstrumentReqRequest.class, null, value);
    }

}
