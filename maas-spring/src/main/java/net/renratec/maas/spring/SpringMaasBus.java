/*
 * Serves service and bean lookups from a Spring ApplicationContext that Spring passes in through
 * setApplicationContext after creating this bean. Every lookup reads that stored context, so none
 * can work before that callback has run.
 */
package net.renratec.maas.spring;

import net.renratec.maas.Service;
import net.renratec.maas.provider.AbstractMaasBus;
import net.renratec.mass.utils.ExceptionKit;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class SpringMaasBus extends AbstractMaasBus implements ApplicationContextAware
{
	private ApplicationContext applicationContext;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException
	{
		this. applicationContext = applicationContext;
	}

	@Override
	public <T extends Service> T getSvr(String servName)
	{
		return (T)this.applicationContext.getBean(servName);
	}

	@Override
	public <T extends Service> T getSvr(Class<T> clazz)
	{
		String clsName = clazz.getName();
		// Looks up by the bean name that getServiceName derives from the class and its fully
		// qualified name, not by type. Spring's getBean(String) throws when no bean has that name.
		Object obj = this.applicationContext.getBean(this.getServiceName(clazz, clsName));
		ExceptionKit.throwServiceNotFound(obj, "Service[%s] not found", clsName);

		return (T)obj;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getBean(String beanName)
	{
		return (T)this.applicationContext.getBean(beanName);
	}

	@Override
	public <T> T getBean(Class<T> beanType)
	{
		return this.applicationContext.getBean(beanType);
	}

}
