package com.anchorfree.hydrasdk.api.data;

/** Stand-in for the VPN SDK's country: a region's ISO code, or null for any region. */
public class Country {
    private final String country;

    public Country() {
        this(null);
    }

    public Country(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }
}
