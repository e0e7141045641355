/*
 * Maps the three certificate types between integer codes and display names in both directions,
 * with a fallback value for anything unrecognised.
 */
package unnamed;

/**
 * 证件类型
 */

public class CertificateTypes {

    /**
     * 证件类型码
     */
    public interface CertTypeCode {
        int ID_CARD = 1;//身份证

        int PASSPORT = 2;//护照

        int MILITARY_ID = 3;//军官证
    }

    /**
     * 证件类型名称
     */
    public interface CertTypeName{
        String ID_CARD_NAME = "身份证";
        String PASSPORT_NAME = "护照";
        String MILITARY_ID_NAME = "军官证";
    }

    /**
     * The constant is the receiver of equals, so a null or unknown name returns 0 instead of
     * throwing; for example, the passport name gives 2.
     */
    public static final int toCertCode(String certName) {
        int code = 0;
        if (CertTypeName.ID_CARD_NAME.equals(certName)) {
            code = CertTypeCode.ID_CARD;
        } else if (CertTypeName.PASSPORT_NAME.equals(certName)) {
            code = CertTypeCode.PASSPORT;
        } else if (CertTypeName.MILITARY_ID_NAME.equals(certName)) {
            code = CertTypeCode.MILITARY_ID;
        }
        return code;
    }

    /**
     * Any code other than 1, 2 or 3, including the 0 that toCertCode returns for unknown names,
     * yields an empty string.
     */
    public static final String toCertName(int certCode) {
        String name = "";
        if (CertTypeCode.ID_CARD == certCode) {
            name = CertTypeName.ID_CARD_NAME;
        } else if (CertTypeCode.PASSPORT == certCode) {
            name = CertTypeName.PASSPORT_NAME;
        } else if (CertTypeCode.MILITARY_ID == certCode) {
            name = CertTypeName.MILITARY_ID_NAME;
        }
        return name;
    }

}
