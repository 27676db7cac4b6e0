/*
 * Event object carrying a single int type, given at construction.
 */
package com.welritro.soundtools.domain;

public class HeadsetEvent {
    public HeadsetEvent(int type){
        this.type = type;
    }
    public int type;
}
