package com.welritro.soundtools.domain;

/**
 * One dust particle of DustView: its current position and radius, and the end point (endx, endy)
 * it travels to. Built with Builder.
 */
public class Dust {

    private float x;
    private float y;
    private int radius;
    public float endx;
    public float endy;

    private Dust(Builder builder) {
        x = builder.x;
        y = builder.y;
        radius = builder.radius;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public int getRadius() {
        return radius;
    }

    public static class Builder {
        private float x;
        private float y;
        private int radius;
        // Start delay; DustView times each particle's animator itself, so Dust does not keep it.
        private int delays;

        public Builder x(float x) {
            this.x = x;
            return this;
        }

        public Builder y(float y) {
            this.y = y;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder delays(int delays) {
            this.delays = delays;
            return this;
        }

        public Dust build() {
            return new Dust(this);
        }
    }
}
