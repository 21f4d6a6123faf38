// Stand-in: the task manager module's interface, which is not part of this library. ServiceLocator only
// casts to it, so it is empty here.
package org.rentatro.TaskManager.interfaces;

public interface IWTaskManager {
}
