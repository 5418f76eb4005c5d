package net.renratec.maas.spring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.renratec.maas.cache.ConfigUtils;
import net.renratec.maas.provider.MaasBus;
import net.renratec.maas.spring.sample.GreetLogic;
import net.renratec.maas.spring.sample.GreetLogicImpl;
import net.renratec.maas.spring.sample.GreetService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Loads a Spring context from maas-test.xml once for the class and closes it after all tests. The
 * tests check that property placeholders fill both bean properties and ConfigUtils. They also
 * check that the bus finds services, beans and logic objects by name, by type and by package.
 */
public class SpringContextTest
{
	private static ClassPathXmlApplicationContext context;

	@BeforeClass
	public static void start()
	{
		context = new ClassPathXmlApplicationContext("maas-test.xml");
	}

	@AfterClass
	public static void stop()
	{
		context.close();
	}

	@Test
	public void placeholdersResolveAndFillConfigUtils()
	{
		assertEquals("hello", context.getBean(GreetService.class).getGreeting());
		// Loading the properties also fills ConfigUtils, so the same values can be read back from
		// its static map.
		assertEquals("hello", ConfigUtils.get("greeting"));
		assertEquals("43", ConfigUtils.get("answer"));
	}

	@Test
	public void busFindsServicesBeansAndLogic()
	{
		MaasBus bus = context.getBean(MaasBus.class);
		GreetService service = context.getBean(GreetService.class);
		assertSame(service, bus.getSvr("greetService"));
		assertSame(service, bus.getSvr(GreetService.class));
		assertSame(service, bus.getBean("greetService"));
		// The bus returns itself when asked for the MaasBus bean type.
		assertSame(bus, bus.getBean(MaasBus.class));

		// Asking for logic by its interface returns the implementation. Repeated lookups return
		// the same instance, whether by interface or by implementation class.
		GreetLogic logic = bus.getLogic(GreetLogic.class);
		assertTrue(logic instanceof GreetLogicImpl);
		assertSame(logic, bus.getLogic(GreetLogic.class));
		GreetLogicImpl impl = bus.getLogic(GreetLogicImpl.class);
		assertSame(impl, bus.getLogic(GreetLogicImpl.class));

		// A separately built bus still resolves the implementation when given the package name to
		// search.
		GreetLogic byPackage = new SpringMaasBus().getLogic(GreetLogic.class, "net.renratec.maas.spring.sample");
		assertTrue(byPackage instanceof GreetLogicImpl);
	}
}
