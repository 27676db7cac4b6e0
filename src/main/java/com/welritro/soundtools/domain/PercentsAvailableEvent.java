/*
 * Event carrying an int percentage together with the url it belongs to.
 */
package com.welritro.soundtools.domain;

public class PercentsAvailableEvent {
    public PercentsAvailableEvent(int percentsAvailable,String url) {
        this.percentsAvailable = percentsAvailable;
        this.url =url;
    }

    public int percentsAvailable;

    public String url;

}
