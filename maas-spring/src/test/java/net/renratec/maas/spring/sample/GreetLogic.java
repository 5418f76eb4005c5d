/*
 * Marker interface for the sample logic that the bus resolves in tests.
 */
package net.renratec.maas.spring.sample;

import net.renratec.maas.Logic;

public interface GreetLogic extends Logic {
}
