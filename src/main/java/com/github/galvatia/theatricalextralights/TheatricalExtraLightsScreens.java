package com.github.galvatia.theatricalextralights;

/** The screens that ExtraLightsClientScreens.open can show. */
public enum TheatricalExtraLightsScreens {
    WATER_GENERIC,
    WATER_MANUAL,
    WATER_CONE,
    CHANNEL_MENU
}
