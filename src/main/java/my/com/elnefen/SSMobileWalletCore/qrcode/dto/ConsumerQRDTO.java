/*
 * Mutable holder for consumer QR data: five strings and three maps, each map grouping lists of
 * TemplateItem id and content pairs under String keys. Nothing is parsed or validated here; each
 * setter stores the given reference as is and each getter hands it back, so every field reads as
 * null until its setter runs.
 */
package my.com.elnefen.SSMobileWalletCore.qrcode.dto;

import java.util.List;
import java.util.Map;

public final class ConsumerQRDTO {
    private String applicationLabel;

    private String applicationPan;

    /**
     * The wildcard lets setters accept maps whose values are any subtype of List of TemplateItem,
     * for example a Map of String to ArrayList of TemplateItem.
     */
    private Map<String, ? extends List<TemplateItem>> applicationTemplateMap;

    private String payloadFormatIndicator;

    private Map<String, ? extends List<TemplateItem>> ssReservedDynamicTemplateMap;

    private String ssReservedPointOfInit;

    private String ssReservedQREnvIndicator;

    private Map<String, ? extends List<TemplateItem>> ssReservedStaticTemplateMap;

    public final String getApplicationLabel() {
        return this.applicationLabel;
    }

    public final String getApplicationPan() {
        return this.applicationPan;
    }

    public final Map<String, List<TemplateItem>> getApplicationTemplateMap() {
        // The raw cast drops the wildcard without a check, and the map returned is the stored
        // instance itself, so edits through it are seen by this object and by whoever passed the
        // map to the setter.
        return (Map) this.applicationTemplateMap;
    }


    public final String getPayloadFormatIndicator() {
        return this.payloadFormatIndicator;
    }


    public final Map<String, List<TemplateItem>> getSsReservedDynamicTemplateMap() {
        // Same unchecked cast and shared stored instance as getApplicationTemplateMap.
        return (Map) this.ssReservedDynamicTemplateMap;
    }


    public final String getSsReservedPointOfInit() {
        return this.ssReservedPointOfInit;
    }


    public final String getSsReservedQREnvIndicator() {
        return this.ssReservedQREnvIndicator;
    }


    public final Map<String, List<TemplateItem>> getSsReservedStaticTemplateMap() {
        // Same unchecked cast and shared stored instance as getApplicationTemplateMap.
        return (Map) this.ssReservedStaticTemplateMap;
    }


    public final void setApplicationLabel(String applicationLabel) {
        try {
            this.applicationLabel = applicationLabel;
        } catch (ConsumerQRDTOException ignored) {
        }
    }


    public final void setApplicationPan(String applicationPan) {
        try {
            this.applicationPan = applicationPan;
        } catch (ConsumerQRDTOException ignored) {
        }
    }


    /**
     * Keeps the caller's map reference rather than a copy, so later changes to that map show
     * through the getter.
     */
    public final void setApplicationTemplateMap(Map<String, ? extends List<TemplateItem>> applicationTemplateMap) {
        try {
            this.applicationTemplateMap = applicationTemplateMap;
        } catch (ConsumerQRDTOException ignored) {
        }
    }


    public final void setPayloadFormatIndicator(String payloadFormatIndicator) {
        try {
            this.payloadFormatIndicator = payloadFormatIndicator;
        } catch (ConsumerQRDTOException ignored) {
        }
    }


    /**
     * Keeps the caller's map reference rather than a copy, like setApplicationTemplateMap.
     */
    public final void setSsReservedDynamicTemplateMap(Map<String, ? extends List<TemplateItem>> ssReservedDynamicTemplateMap) {
        try {
            this.ssReservedDynamicTemplateMap = ssReservedDynamicTemplateMap;
        } catch (ConsumerQRDTOException ignored) {
        }
    }


    public final void setSsReservedPointOfInit(String ssReservedPointOfInit) {
        try {
            this.ssReservedPointOfInit = ssReservedPointOfInit;
        } catch (ConsumerQRDTOException ignored) {
        }
    }


    public final void setSsReservedQREnvIndicator(String ssReservedQREnvIndicator) {
        try {
            this.ssReservedQREnvIndicator = ssReservedQREnvIndicator;
        } catch (ConsumerQRDTOException ignored) {
        }
    }


    /**
     * Keeps the caller's map reference rather than a copy, like setApplicationTemplateMap.
     */
    public final void setSsReservedStaticTemplateMap(Map<String, ? extends List<TemplateItem>> ssReservedStaticTemplateMap) {
        try {
            this.ssReservedStaticTemplateMap = ssReservedStaticTemplateMap;
        } catch (ConsumerQRDTOException ignored) {
        }
    }

}
