/*
 * Sample service bean holding a greeting string, which the Spring test context fills from a
 * property placeholder.
 */
package net.renratec.maas.spring.sample;

import net.renratec.maas.Service;

public class GreetService implements Service {
    private String greeting;

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }
}
