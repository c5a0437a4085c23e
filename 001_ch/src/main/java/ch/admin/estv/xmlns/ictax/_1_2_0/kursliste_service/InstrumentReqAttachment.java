package ch.admin.estv.xmlns.ictax._1_2_0.kursliste_service;

import ch.admin.estv.xmlns.ictax._1_2_0.kursliste.Entity;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for instrumentReqAttachment complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="instrumentReqAttachment"&gt;
 *   &lt;complexContent&gt;
 *     &lt;extension base="{http://ictax.estv.admin.ch/xmlns/ictax/1/2/0/kursliste/}entity"&gt;
 *       &lt;attribute name="fileName" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="fileSize" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" /&gt;
 *       &lt;attribute name="fileData" type="{http://www.w3.org/2001/XMLSchema}base64Binary" /&gt;
 *     &lt;/extension&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "instrumentReqAttachment")
public class InstrumentReqAttachment
    extends Entity
{

    /**
     * Field access means JAXB reads and writes these fields directly, so the getters and setters
     * are never part of marshalling. fileName and fileSize are required in the schema, but nothing
     * in this class checks them for null.
     */
    @XmlAttribute(name = "fileName", required = true)
    protected String fileName;
    /**
     * The schema type is xs:unsignedInt, but it is held as a BigInteger and never range-checked
     * here. A negative or oversized value is only rejected if schema validation is switched on.
     */
    @XmlAttribute(name = "fileSize", required = true)
    protected BigInteger fileSize;
    /**
     * Binary content is written as a base64 attribute. A null array leaves the attribute out
     * entirely.
     */
    @XmlAttribute(name = "fileData")
    protected byte[] fileData;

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
        // The caller's array is kept as given and the cast changes nothing, so later edits to that
        // array change what gets marshalled.
        this.fileData = ((byte[]) value);
    }

}
