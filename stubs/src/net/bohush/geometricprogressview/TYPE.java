/*
 * Stand-in for GeometricProgressView's shape types, which no registry serves.
 */
package net.bohush.geometricprogressview;

public enum TYPE {
    KITE
}
