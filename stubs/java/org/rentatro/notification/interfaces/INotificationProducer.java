// Stand-in: the notification module's interface, which is not part of this library. ServiceLocator only
// casts to it, so it is empty here.
package org.rentatro.notification.interfaces;

public interface INotificationProducer {
}
