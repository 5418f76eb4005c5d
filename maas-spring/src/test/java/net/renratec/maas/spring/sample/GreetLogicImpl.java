/*
 * Empty implementation that the bus returns when asked for the sample logic by interface or by
 * package.
 */
package net.renratec.maas.spring.sample;

public class GreetLogicImpl implements GreetLogic {
}
