package ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service;

import ch.admin.estv.xmlns.ictax._1_2_0.kursliste.InstrumentGroup;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for setInstrumentReqRequest complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="setInstrumentReqRequest"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="contactPerson" type="{http://ictax.estv.admin.ch/xmlns/ictax/1/2/0/kursliste_service/}contactPerson"/&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="username" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="password" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="year" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
 *       &lt;attribute name="domain" use="required" type="{http://www.w3.org/2001/XMLSchema}normalizedString" /&gt;
 *       &lt;attribute name="compatibleKursliste" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="compatibleKurslisteService" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="isin" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="valorNumber" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
 *       &lt;attribute name="institutionIdentifier" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="institutionIdentifierAppendix" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="instrumentIdentifier" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="instrumentIdentifierAppendix" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="instrumentGroup" type="{http://ictax.estv.admin.ch/xmlns/ictax/1/2/0/kursliste/}instrumentGroup" /&gt;
 *       &lt;attribute name="reason" use="required" type="{http://ictax.estv.admin.ch/xmlns/ictax/1/2/0/kursliste_service/}instrumentReqReason" /&gt;
 *       &lt;attribute name="dossierNumber" type="{http://www.w3.org/2001/XMLSchema}normalizedString" /&gt;
 *       &lt;attribute name="attachmentSubsequently" type="{http://ictax.estv.admin.ch/xmlns/ictax/1/2/0/base/}bool" /&gt;
 *       &lt;attribute name="emailResponseDesired" type="{http://ictax.estv.admin.ch/xmlns/ictax/1/2/0/base/}bool" /&gt;
 *       &lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}normalizedString" /&gt;
 *       &lt;attribute name="fileName" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="fileSize" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
 *       &lt;attribute name="fileData" type="{http://www.w3.org/2001/XMLSchema}base64Binary" /&gt;
 *       &lt;attribute name="referenceId" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setInstrumentReqRequest", propOrder = {
    "contactPerson"
})
@XmlSeeAlso({
    // Listing the subclass here makes a JAXB context built from this class bind that subclass as
    // well. Removing it means the subclass must be registered some other way.
    ch.admin.estv.xmlns.ews._1_0_0.ews_service.SetInstrumentReqRequest.class
})
public class SetInstrumentReqRequest {

    // contactPerson is the only child element, which is why it is the only propOrder entry.
    // Everything else is an attribute, and attribute order carries no meaning in XML. The required
    // flag shapes the schema, but unmarshalling without validation can still leave this field
    // null.
    @XmlElement(required = true)
    protected ContactPerson contactPerson;
    @XmlAttribute(name = "username")
    protected String username;
    @XmlAttribute(name = "password")
    protected String password;
    // year is a primitive int, so a missing attribute reads as 0 rather than null. An unset year
    // is also written out as 0. Nothing here rejects negative values.
    @XmlAttribute(name = "year", required = true)
    protected int year;
    // The schema declares domain as a normalizedString, but setDomain stores the text unchanged
    // and does no whitespace normalising.
    @XmlAttribute(name = "domain", required = true)
    protected String domain;
    // An unset value stays null in the field, so the attribute is left out when this object is
    // marshalled. Only the getter supplies the fallback.
    @XmlAttribute(name = "compatibleKursliste")
    protected String compatibleKursliste;
    @XmlAttribute(name = "compatibleKurslisteService")
    protected String compatibleKurslisteService;
    @XmlAttribute(name = "isin")
    protected String isin;
    // valorNumber is a Long, whose range covers every unsignedInt value. fileSize and referenceId
    // use BigInteger for the same schema type, so any code converting between them has to handle
    // both types. Null means the attribute is absent.
    @XmlAttribute(name = "valorNumber")
    protected Long valorNumber;
    @XmlAttribute(name = "institutionIdentifier")
    protected String institutionIdentifier;
    @XmlAttribute(name = "institutionIdentifierAppendix")
    protected String institutionIdentifierAppendix;
    @XmlAttribute(name = "instrumentIdentifier")
    protected String instrumentIdentifier;
    @XmlAttribute(name = "instrumentIdentifierAppendix")
    protected String instrumentIdentifierAppendix;
    @XmlAttribute(name = "instrumentGroup")
    protected InstrumentGroup instrumentGroup;
    @XmlAttribute(name = "reason", required = true)
    protected InstrumentReqReason reason;
    @XmlAttribute(name = "dossierNumber")
    protected String dossierNumber;
    // The bool schema type is mapped to a plain String, so any text is accepted here. The getter's
    // fallback is never stored in the field.
    @XmlAttribute(name = "attachmentSubsequently")
    protected String attachmentSubsequently;
    @XmlAttribute(name = "emailResponseDesired")
    protected String emailResponseDesired;
    @XmlAttribute(name = "text")
    protected String text;
    @XmlAttribute(name = "fileName")
    protected String fileName;
    @XmlAttribute(name = "fileSize")
    protected BigInteger fileSize;
    // These share attribute names with InstrumentReqAttachment. Nothing here ties fileSize to
    // fileData.length or to fileName, so they can disagree.
    @XmlAttribute(name = "fileData")
    protected byte[] fileData;
    @XmlAttribute(name = "referenceId")
    protected BigInteger referenceId;

    /**
     * Gets the value of the contactPerson property.
     * 
     * @return
     *     possible object is
     *     {@link ContactPerson }
     *     
     */
    public ContactPerson getContactPerson() {
        return contactPerson;
    }

    /**
     * Sets the value of the contactPerson property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContactPerson }
     *     
     */
    public void setContactPerson(ContactPerson value) {
        this.contactPerson = value;
    }

    /**
     * Gets the value of the username property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the password property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the year property.
     * 
     */
    public int getYear() {
        return year;
    }

    /**
     * Sets the value of the year property.
     * 
     */
    public void setYear(int value) {
        // No range check is done, and 0 cannot be told apart from "never set".
        this.year = value;
    }

    /**
     * Gets the value of the domain property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Sets the value of the domain property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDomain(String value) {
        this.domain = value;
    }

    /**
     * Gets the value of the compatibleKursliste property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompatibleKursliste() {
        if (compatibleKursliste == null) {
            return "1.2.0.18";
        } else {
            return compatibleKursliste;
        }
    }

    /**
     * Sets the value of the compatibleKursliste property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompatibleKursliste(String value) {
        this.compatibleKursliste = value;
    }

    /**
     * Gets the value of the compatibleKurslisteService property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompatibleKurslisteService() {
        if (compatibleKurslisteService == null) {
            return "1.2.0.24";
        } else {
            return compatibleKurslisteService;
        }
    }

    /**
     * Sets the value of the compatibleKurslisteService property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompatibleKurslisteService(String value) {
        this.compatibleKurslisteService = value;
    }

    /**
     * Gets the value of the isin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsin() {
        return isin;
    }

    /**
     * Sets the value of the isin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsin(String value) {
        this.isin = value;
    }

    /**
     * Gets the value of the valorNumber property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getValorNumber() {
        return valorNumber;
    }

    /**
     * Sets the value of the valorNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setValorNumber(Long value) {
        this.valorNumber = value;
    }

    /**
     * Gets the value of the institutionIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstitutionIdentifier() {
        return institutionIdentifier;
    }

    /**
     * Sets the value of the institutionIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstitutionIdentifier(String value) {
        this.institutionIdentifier = value;
    }

    /**
     * Gets the value of the institutionIdentifierAppendix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstitutionIdentifierAppendix() {
        return institutionIdentifierAppendix;
    }

    /**
     * Sets the value of the institutionIdentifierAppendix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstitutionIdentifierAppendix(String value) {
        this.institutionIdentifierAppendix = value;
    }

    /**
     * Gets the value of the instrumentIdentifier property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstrumentIdentifier() {
        return instrumentIdentifier;
    }

    /**
     * Sets the value of the instrumentIdentifier property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstrumentIdentifier(String value) {
        this.instrumentIdentifier = value;
    }

    /**
     * Gets the value of the instrumentIdentifierAppendix property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstrumentIdentifierAppendix() {
        return instrumentIdentifierAppendix;
    }

    /**
     * Sets the value of the instrumentIdentifierAppendix property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstrumentIdentifierAppendix(String value) {
        this.instrumentIdentifierAppendix = value;
    }

    /**
     * Gets the value of the instrumentGroup property.
     * 
     * @return
     *     possible object is
     *     {@link InstrumentGroup }
     *     
     */
    public InstrumentGroup getInstrumentGroup() {
        return instrumentGroup;
    }

    /**
     * Sets the value of the instrumentGroup property.
     * 
     * @param value
     *     allowed object is
     *     {@link InstrumentGroup }
     *     
     */
    public void setInstrumentGroup(InstrumentGroup value) {
        this.instrumentGroup = value;
    }

    /**
     * Gets the value of the reason property.
     * 
     * @return
     *     possible object is
     *     {@link InstrumentReqReason }
     *     
     */
    public InstrumentReqReason getReason() {
        return reason;
    }

    /**
     * Sets the value of the reason property.
     * 
     * @param value
     *     allowed object is
     *     {@link InstrumentReqReason }
     *     
     */
    public void setReason(InstrumentReqReason value) {
        this.reason = value;
    }

    /**
     * Gets the value of the dossierNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDossierNumber() {
        return dossierNumber;
    }

    /**
     * Sets the value of the dossierNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDossierNumber(String value) {
        this.dossierNumber = value;
    }

    /**
     * Gets the value of the attachmentSubsequently property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttachmentSubsequently() {
        // When the attribute is absent, this returns "0" without storing it. The getter and the
        // marshalled XML can disagree: the getter reports "0" while the output has no attribute.
        if (attachmentSubsequently == null) {
            return "0";
        } else {
            return attachmentSubsequently;
        }
    }

    /**
     * Sets the value of the attachmentSubsequently property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttachmentSubsequently(String value) {
        this.attachmentSubsequently = value;
    }

    /**
     * Gets the value of the emailResponseDesired property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailResponseDesired() {
        // The fallback here is "1", not "0" as for attachmentSubsequently. Like the others, it
        // lives only in the getter.
        if (emailResponseDesired == null) {
            return "1";
        } else {
            return emailResponseDesired;
        }
    }

    /**
     * Sets the value of the emailResponseDesired property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailResponseDesired(String value) {
        this.emailResponseDesired = value;
    }

    /**
     * Gets the value of the text property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getText() {
        return text;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setText(String value) {
        this.text = value;
    }

    /**
     * Gets the value of the fileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the fileSize property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getFileSize() {
        return fileSize;
    }

    /**
     * Sets the value of the fileSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setFileSize(BigInteger value) {
        this.fileSize = value;
    }

    /**
     * Gets the value of the fileData property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getFileData() {
        return fileData;
    }

    /**
     * Sets the value of the fileData property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setFileData(byte[] value) {
        // The caller's array is stored without copying and the cast is a no-op, so edits to the
        // array after this call are marshalled too.
        this.fileData = ((byte[]) value);
    }

    /**
     * Gets the value of the referenceId property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getReferenceId() {
        return referenceId;
    }

    /**
     * Sets the value of the referenceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setReferenceId(BigInteger value) {
        this.referenceId = value;
    }

}
