package ch.ge.afc.ael.fo.teledeclaration.pp;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour enumCodeErreurTeleversement.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * <pre>
 * &lt;simpleType name="enumCodeErreurTeleversement">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;pattern value="ERR_COHERENCE_DATA"/>
 *     &lt;pattern value="ERR_CONTROLE_METIER"/>
 *     &lt;pattern value="ERR_DECODAGE"/>
 *     &lt;pattern value="ERR_INTERNE"/>
 *     &lt;pattern value="ERR_SERVICE_INDISPONIBLE"/>
 *     &lt;pattern value="ERR_VERSION_OBSOLETE"/>
 *     &lt;pattern value="ERR_CRYPTAGE"/>
 *     &lt;pattern value="ERR_SIGNATURE"/>
 *     &lt;pattern value="ERR_PARAMETRE"/>
 *     &lt;pattern value="ERR_PIECE_JOINTE"/>
 *     &lt;pattern value="ERR_MANDAT_EN_LIGNE"/>
 *     &lt;pattern value="OK"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "enumCodeErreurTeleversement")
@XmlEnum
public enum EnumCodeErreurTeleversement {

    ERR_COHERENCE_DATA,
    ERR_CONTROLE_METIER,
    ERR_DECODAGE,
    ERR_INTERNE,
    ERR_SERVICE_INDISPONIBLE,
    ERR_VERSION_OBSOLETE,
    ERR_CRYPTAGE,
    ERR_SIGNATURE,
    ERR_PARAMETRE,
    ERR_PIECE_JOINTE,
    ERR_MANDAT_EN_LIGNE,
    OK;

    public String value() {
        return name();
    }

    /**
     * valueOf throws IllegalArgumentException for text that matches no constant, including text
     * that differs only in case. It throws NullPointerException for null.
     */
    public static EnumCodeErreurTeleversement fromValue(String v) {
        return valueOf(v);
    }

}
