/*
 * Abstract base that implements Renderable and adds no members of its own.
 */
package team.luxinfine.helper.configrules;

import unnamed.Renderable;

abstract class AbstractRenderable implements Renderable {
}
