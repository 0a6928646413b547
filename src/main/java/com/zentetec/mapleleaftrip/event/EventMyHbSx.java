/*
 * Declares an empty class; an instance carries no data, only its type.
 */
package com.zentetec.mapleleaftrip.event;

public class EventMyHbSx {
}
