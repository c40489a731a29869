package com.mibelix.ringtonium.bma.dto;

/** A help entry: a button's name and the link it opens. */
public class ButtonDTO {
    public String name;
    public String link;
}
