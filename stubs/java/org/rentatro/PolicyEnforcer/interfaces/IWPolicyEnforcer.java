// Stand-in: the policy enforcer module's interface, which is not part of this library. ServiceLocator only
// casts to it, so it is empty here.
package org.rentatro.PolicyEnforcer.interfaces;

public interface IWPolicyEnforcer {
}
