/*
 * Package-private marker annotation with no elements, usable only within this package.
 */
package team.luxinfine.helper.configrules;

@interface InternalMarker {
}
