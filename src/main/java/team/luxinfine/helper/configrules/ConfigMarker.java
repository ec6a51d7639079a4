/*
 * Declares a package-private annotation with no members; without @Retention it is not visible
 * through reflection at runtime.
 */
package team.luxinfine.helper.configrules;

@interface ConfigMarker {
}
