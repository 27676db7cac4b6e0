/*
 * Carries the drain type chosen on the drain completion page over EventBus.
 */
package com.welritro.soundtools.ui;

class DrainEvent {
    public int type;

    public DrainEvent(int type) {
        this.type = type;
    }
}
