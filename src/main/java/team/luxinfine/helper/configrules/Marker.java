/*
 * Marker annotation with no elements and the default class-file retention.
 */
package team.luxinfine.helper.configrules;

public @interface Marker {
}
