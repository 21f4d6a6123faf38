// Stand-in: the adaptation layer module's interface, which is not part of this library. ServiceLocator only
// casts to it, so it is empty here.
package org.rentatro.AdaptationLayer.interfaces;

public interface I_AdaptationLayer {
}
