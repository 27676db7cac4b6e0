/*
 * Empty marker class; the event's type alone carries its meaning.
 */
package com.welritro.soundtools.domain;

public class StoreEvent {
}
