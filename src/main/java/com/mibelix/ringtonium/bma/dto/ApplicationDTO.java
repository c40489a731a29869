package com.mibelix.ringtonium.bma.dto;

/** An application shown in the info screen's cover flow. */
public class ApplicationDTO {
    public String name;
    public String shortDescription;
    public String appstoreLink;
    /** Names the bundled cover image. */
    public String coverflowLink;
}
