/*
 * Abstract class that implements Rule and adds no members or behavior of its own.
 */
package team.luxinfine.helper.configrules;

import unnamed.Rule;

public abstract class ConfigRule implements Rule {
}
