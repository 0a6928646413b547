/*
 * Declares an empty class whose instances hold no fields, only their type.
 */
package com.zentetec.mapleleaftrip.event;

public class EventSxCardZx {
}
