// Stand-in: the access manager module's interface, which is not part of this library. ServiceLocator only
// casts to it, so it is empty here.
package org.rentatro.ASManager.interfaces;

public interface IWAccessManager {
}
