/*
 * Mirrors the nesting of the info screen JSON so Gson can fill it: content holds the cover flow's
 * applications, the four social links, and the help buttons under actions.howAppWork.
 */
package com.mibelix.ringtonium.bma.dto;

import java.util.List;

/** The info screen data, as Gson reads it from the shipped data file. */
public class InfoScreenDTO {

    public Content content;

    /**
     * Nested classes are static so Gson can build them without an enclosing instance; a key absent
     * from the JSON leaves its field null.
     */
    public static class Content {
        public Infoscreen infoscreen;
        public SocialData socialData;
        public Actions actions;
    }

    public static class Infoscreen {
        public List<ApplicationDTO> applications;
    }

    public static class SocialData {
        public Link facebook;
        public Link twitter;
        public Link google;
        public Link blog;
    }

    public static class Link {
        public String link;
    }

    public static class Actions {
        public HowAppWork howAppWork;
    }

    public static class HowAppWork {
        public List<ButtonDTO> buttons;
    }
}
